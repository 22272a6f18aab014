/*
 * Shows one image full screen, looked up by key in the shared ChatService.imageContents cache,
 * with a top bar for going back and an action bar for saving or sharing it. The ImageViewModel
 * comes from the ViewModelManager, and this screen either reports its disposal or listens for it,
 * depending on the flag returned with it. Save and share enabled flags are collected from the view
 * model as state, and the results come back through callbacks that show snackbars. A final effect
 * starts the download and clears the bitmap when the screen leaves.
 */
package com.quavivan.chat.ui.view

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.image.ImageViewActionBar
import com.quavivan.chat.ui.component.image.ImageViewContainer
import com.quavivan.chat.ui.component.image.ImageViewTopBar
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.viewmodel.ImageViewModel
import di.diDirect
import analytics.events.SaveImageSelectedEvent
import analytics.events.ShareImageSelectedEvent
import conversation.ChatService
import app.named.Named
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.snackbar_failed_save
import resources.snackbar_failed_share
import resources.snackbar_successful_save

@Composable
fun ImageView(
    modifier: Modifier = Modifier,
    imageContentKey: String,
) {
    // Remembered without keys, so the cache is read once; a later change of imageContentKey is not
    // picked up. A missing key gives null, and then the middle shows a spacer and both actions do
    // nothing.
    val imageContent: Named? =
        remember { ChatService.imageContents[imageContentKey] }

    /* * * * * * * * * * * *
     * View Model Manager
     */

    val viewModelManager = LocalViewModelManager.current
    // The tick is a key of the remember below, so incrementing it makes createOrGetViewModel run
    // again.
    var viewModelTick by remember { mutableIntStateOf(0) }
    val viewModelEntry = remember(viewModelManager, viewModelTick) {
        viewModelManager.createOrGetViewModel(ImageViewModel::class) {
            diDirect.instance<ImageViewModel>()
        }
    }
    // The manager hands back an untyped entry; the cast throws if something other than an
    // ImageViewModel is stored under this class.
    val imageViewModel = viewModelEntry.first as ImageViewModel
    // When the returned flag is true, this composable tells the manager when it leaves
    // composition; otherwise it only listens for disposal done elsewhere.
    if (viewModelEntry.second) {
        DisposableEffect(viewModelManager) {
            onDispose {
                viewModelManager.notifyViewModelDisposed(ImageViewModel::class)
            }
        }
    } else {
        // The listener is unregistered on dispose, so a disposed composition never keeps bumping
        // its tick.
        DisposableEffect(viewModelManager) {
            // Bumping the tick makes the view model be fetched again once the manager disposed it
            val invalidateListener = object : ViewModelManager.DisposalListener {
                override fun onDispose() {
                    viewModelTick++
                }
            }
            viewModelManager.registerListener(ImageViewModel::class, invalidateListener)
            onDispose {
                viewModelManager.unregisterListener(ImageViewModel::class, invalidateListener)
            }
        }
    }

    /* * * * * * * *
     * Local State
     */

    val navigator = LocalYouNavigator.current
    // Remembered so the DI lookup runs once rather than on every recomposition.
    val analyticsTracker: AnalyticsTracker = remember { diDirect.instance<AnalyticsTracker>() }
    val snackbarHostState = remember { SnackbarHostState() }
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the click callbacks.
    val snackbarSuccessfulSave = stringResource(Res.string.snackbar_successful_save)
    val snackbarFailedSave = stringResource(Res.string.snackbar_failed_save)
    val snackbarFailedShare = stringResource(Res.string.snackbar_failed_share)

    // Collecting as state recomposes the action bar whenever the view model toggles these flags.
    val canShare by imageViewModel.shareEnabled.collectAsState()

    val canSave by imageViewModel.saveEnabled.collectAsState()

    /* * * * * * *
     *
     * Content
     */

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(theme.oldColors.backgroundQuaternary),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The cache entry is removed by imageContent.name, so it only goes if that name equals
            // the key it was stored under.
            ImageViewTopBar(
                onBack = {
                    // Remove the image content from the cache
                    if (imageContent != null) ChatService.imageContents.remove(imageContent.name)

                    // Navigate back
                    navigator.navigate(Navigation.Back)
                }
            )

            if (imageContent != null) {
                ImageViewContainer(imageContent)
            } else {
                Spacer(Modifier.weight(1f))
            }

            // Slot order matters: the first button saves and the second shares.
            ImageViewActionBar(
                secondEnabled = canShare,
                firstEnabled = canSave,
                onFirstClick = {
                    if (imageContent != null) {
                        // onFinish calls showSnackbar, a suspending call, so the view model must
                        // invoke it from a coroutine; it waits until the snackbar is dismissed.
                        imageViewModel.save(
                            imageContent,
                            onFinish = { isSuccess ->
                                val statusMessage = when {
                                    isSuccess -> snackbarSuccessfulSave
                                    else -> snackbarFailedSave
                                }

                                snackbarHostState.showSnackbar(
                                    message = statusMessage,
                                    duration = SnackbarDuration.Short,
                                )
                            }
                        )
                        // Tracked as soon as save is requested, before and regardless of its
                        // outcome.
                        analyticsTracker.track(SaveImageSelectedEvent.INSTANCE)
                    }
                },
                onSecondClick = {
                    if (imageContent != null) {
                        // A successful share shows nothing; only a failure shows a snackbar.
                        imageViewModel.share(imageContent) { isSuccess ->
                            if (isSuccess) return@share
                            snackbarHostState.showSnackbar(
                                message = snackbarFailedShare,
                                duration = SnackbarDuration.Short,
                            )
                        }
                        analyticsTracker.track(ShareImageSelectedEvent.INSTANCE)
                    }
                }
            )
        }

        // Placed after the Column in the Box so it draws on top, 105 dp above the bottom edge.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 105.dp),
            snackbar = { snackbarData -> Snackbar(snackbarData) },
        )
    }

    // Download the image when shown and release its bitmap when leaving
    DisposableEffect(imageViewModel) {
        // Keyed on the view model: when a new tick brings a new instance, the old effect clears
        // its bitmap and the download starts again on the new one.
        if (imageContent != null) {
            imageViewModel.downloadImage(imageContent)
        }
        onDispose {
            imageViewModel.clearImageBitmap()
        }
    }
}
