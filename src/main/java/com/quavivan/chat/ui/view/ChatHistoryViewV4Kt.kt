/*
 * Renders the chat history panel: a header with a title and an optional search icon, above either
 * the signed-in thread list or a signed-out placeholder. ChatHistoryViewV4 gets a shared
 * CHRPViewModel from the ViewModelManager, reads the login state from AuthLifecycle, and passes
 * both to ChatHistoryBody. The header reads the login state on its own to decide where a search
 * tap goes. The view model's lifetime is coordinated through the manager: the composition that
 * created the instance reports its disposal, and any other composition listens for that report and
 * asks for an instance again.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import analytics.events.SearchButtonClicked
import app.auth2.AuthLifecycle
import analytics.AnalyticsTracker
import di.diDirect
import app.featureflags.FeatureFlagManager
import app.resources.Dimens
import app.resources.IconSizes
import auth.LoggedIn
import com.quavivan.chat.data.model.navigation.Navigation
import colors.textColor
import com.quavivan.chat.ui.component.history.ChatHistorySignedOut
import com.quavivan.chat.ui.component.history.ThreadsHistoryListV4
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import org.kodein.di.instance
import palette.iconTint
import resources.Res
import resources.chat_history
import resources.ic_search
import resources.search

@Composable
fun ChatHistoryViewV4(
    modifier: Modifier = Modifier,
    onHistoryPicked: (() -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
) {
    val viewModelManager: ViewModelManager = LocalViewModelManager.current
    val invalidationKey = remember { mutableStateOf(0) }
    // createOrGetViewModel returns the instance together with a flag that tells whether this call
    // created it. Because remember is keyed on invalidationKey, bumping that counter (for example
    // from 0 to 1) makes the lookup run again on the next recomposition.
    val (viewModel, isNewViewModel) = remember(invalidationKey.value, viewModelManager) {
        viewModelManager.createOrGetViewModel(CHRPViewModel::class) {
            viewModelManager.createViewModelInstance<CHRPViewModel>()
        }
    }

    // Only the composition that created the instance reports its disposal to the manager;
    // compositions that merely share it listen for that report instead.
    if (isNewViewModel) {
        DisposableEffect(viewModelManager) {
            onDispose { viewModelManager.notifyViewModelDisposed(CHRPViewModel::class) }
        }
    } else {
        DisposableEffect(viewModelManager) {
            val viewModelDisposalListener = object : ViewModelManager.DisposalListener {
                override fun onDispose() {
                    // Bumping the key invalidates the remember above, so the next recomposition
                    // asks the manager for a live instance instead of keeping the disposed one.
                    invalidationKey.value += 1
                }
            }
            viewModelManager.registerListener(CHRPViewModel::class, viewModelDisposalListener)
            // The listener is removed when this composition leaves or the manager changes, so a
            // screen that is gone no longer receives disposal callbacks.
            onDispose { viewModelManager.unregisterListener(CHRPViewModel::class, viewModelDisposalListener) }
        }
    }
    // The cast relies on the entry keyed by CHRPViewModel::class holding a CHRPViewModel, which is
    // what the factory above creates.
    val model = viewModel as CHRPViewModel

    // remember keeps the same injected instance across recompositions instead of resolving it from
    // the container on every pass.
    val authLifecycle = remember { diDirect.instance<AuthLifecycle>() }
    val navigator = LocalYouNavigator.current

    val loginState by authLifecycle.loginState.collectAsState()

    // derivedStateOf recomputes the Boolean whenever loginState changes, but it notifies readers
    // only when the Boolean flips. Moving between two states that are both not LoggedIn therefore
    // does not recompose the body.
    val isLoggedIn by remember {
        derivedStateOf {
            loginState is LoggedIn
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ChatHistoryHeader()

        ChatHistoryBody(
            model,
            navigator,
            isLoggedIn,
            onHistoryPicked,
            listState
        )
    }
}

/**
 * Draws the title row. The search icon is shown only while the search flag flow holds true, and a
 * Spacer with weight 1 pushes the icon to the end of the row.
 */
@Composable
fun ChatHistoryHeader() {
    val featureFlagManager = remember { diDirect.instance<FeatureFlagManager>() }
    val authLifecycle = remember { diDirect.instance<AuthLifecycle>() }
    val analyticsTracker = remember { diDirect.instance<AnalyticsTracker>() }
    val analyticsChatData = LocalAnalyticsChatData.current
    val navigator = LocalYouNavigator.current
    val isSearchEnabled by featureFlagManager.searchFlow.collectAsState()
    val searchIcon = vectorResource(Res.drawable.ic_search)
    val loginState by authLifecycle.loginState.collectAsState()
    var isHeaderVisible by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                // The header counts as visible while its bounds overlap those of its parent
                val parentBounds = layoutCoordinates.parentLayoutCoordinates?.boundsInWindow()
                val bounds = layoutCoordinates.boundsInWindow()
                isHeaderVisible = parentBounds != null && bounds.overlaps(parentBounds)
            }
            .fillMaxWidth()
            .padding(
                start = Dimens.headerHorizontalPadding,
                top = Dimens.headerTopPadding,
                end = Dimens.headerHorizontalPadding,
                bottom = Dimens.headerBottomPadding,
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.chat_history),
                color = textColor(),
                style = theme.type.headingMedium,
            )
            if (isSearchEnabled) {
                Spacer(Modifier.weight(1f))
                Box {
                    Image(
                        imageVector = searchIcon,
                        contentDescription = stringResource(Res.string.search),
                        modifier = Modifier
                            .size(IconSizes.search)
                            .noRippleClickable {
                                // Signed-out users are sent to the login screen instead of search.
                                // The analytics event is recorded only on the signed-in path,
                                // after navigation is requested.
                                if (loginState is LoggedIn) {
                                    navigator.navigate(Navigation.SearchScreen)
                                    analyticsTracker.track(SearchButtonClicked(analyticsChatData))
                                } else {
                                    navigator.navigate(Navigation.LoginScreen)
                                }
                            },
                        colorFilter = ColorFilter.tint(iconTint(), BlendMode.SrcAtop),
                    )
                }
            }
        }
    }
}

/**
 * The ColumnScope receiver is required so that weight(1f) can make the list or the placeholder
 * fill the height left under the header.
 */
@Composable
fun ColumnScope.ChatHistoryBody(
    vm: CHRPViewModel,
    navigator: YouNavigator,
    isLoggedIn: Boolean,
    onHistoryPicked: (() -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
) {
    if (isLoggedIn) {
        // Picking a thread loads it into the view model, closes the drawer, and then calls
        // onHistoryPicked if one was given. The second lambda serves pages: distinctBy keeps the
        // first occurrence of each id, so a thread returned by both calls keeps its place from the
        // 200-entry call. For example, ids [a, b] + [b, c] give [a, b, c].
        ThreadsHistoryListV4(
            Modifier
                .weight(1f)
                .padding(horizontal = Dimens.historyListHorizontalPadding),
            { history ->
                vm.loadChat(history)
                navigator.navigate(Navigation.CloseDrawer)
                onHistoryPicked?.invoke()
            },
            { query, limit ->
                // Recent threads first, then the requested page, without duplicate ids
                (vm.getThreads(null, 200, true) + vm.getThreads(query, limit, false))
                    .distinctBy { it.id }
            },
            listState,
        )
    } else {
        // The signed-out placeholder takes the same weighted share of the height that the list
        // would take.
        ChatHistorySignedOut(Modifier.weight(1f))
    }
}
