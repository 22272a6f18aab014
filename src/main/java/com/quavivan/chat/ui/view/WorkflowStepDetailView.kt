/*
 * Shows a detail panel for one step of an agent workflow. WorkflowStepDetailView reduces the
 * incoming chat events to AgentToken steps and keeps the selected position in saveable state. It
 * passes that position and list to WorkflowDetailText, which draws the header, title, markdown
 * body and scroll button, and to WorkflowDetailButtonRow, which moves between steps. The index
 * changes only through the button row's callbacks, and the row's enabled flags keep it inside the
 * list. A CHRPViewModel shared through a ViewModelManager supplies the grouped turns used by the
 * try-again action.
 */
package com.quavivan.chat.ui.view

import analytics.events.CloseStepPanelAction
import analytics.events.OpenLinkEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import actions.ActionHandler
import app.chat.model.AgentToken
import app.chat.model.ChatEvent
import com.quavivan.chat.ui.component.agents.titleTextColor
import di.diDirect
import app.generated.resources.Res
import app.generated.resources.ic_close
import app.generated.resources.next
import app.generated.resources.previous
import app.generated.resources.step_details
import conversation.ChatService
import app.named.Named
import app.named.UrlSource
import app.resources.ChatDimens
import app.resources.Dimens
import repository.ChatRepository
import androidx.compose.foundation.Image
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.component.feedback.ScrollToBottomButton
import com.quavivan.chat.ui.component.markdown.YouMarkdown
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberClearFocus
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance

/**
 * Renders steps[index], so index must be a valid position in steps or the list indexing throws.
 * Closing and retrying are left to the caller through onClose and onTryAgain.
 */
@Composable
fun WorkflowDetailText(
    modifier: Modifier = Modifier,
    index: Int,
    steps: List<AgentToken>,
    onClose: () -> Unit,
    onTryAgain: () -> Unit,
) {
    val analytics: ActionHandler = remember { diDirect.instance() }
    val listState = rememberLazyListState()
    val navigator = LocalYouNavigator.current
    val clearFocus = rememberClearFocus()
    val coroutineScope = rememberCoroutineScope()
    val system: ChatRepository = remember { diDirect.instance() }
    val closeImage = painterResource(Res.drawable.ic_close)

    // Suspend lambda, so it can only be called inside a coroutine. Focus is cleared before the
    // navigator moves on.
    val clearFocusAndNavigate: suspend (Navigation.ActionOrDestination) -> Unit = { destination ->
        clearFocus()
        navigator.navigate(destination)
    }
    val onImageClicked: (Named) -> Unit =
        remember(navigator, clearFocusAndNavigate, coroutineScope) {
            { image ->
                coroutineScope.launch {
                    // The image screen is given only the image name, so the image is stored under
                    // that name in ChatService.imageContents before navigating.
                    ChatService.imageContents[image.name] = image
                    clearFocusAndNavigate(Navigation.ImageViewScreen(image.name))
                }
            }
        }
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.padding(Dimens.topSpacing))
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 32dp close button whose bordered box draws the close icon tinted with foreground3.
            // The icon has no content description.
            IconButton(
                onClick = onClose,
                modifier = Modifier.padding(end = Dimens.screenPadding).size(32.dp),
            ) {
                val border = BorderStroke(ChatDimens.borderWidth, theme.colors.border3)
                Box(
                    modifier =
                        Modifier.border(border, RoundedCornerShape(ChatDimens.cornerRadius))
                            .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    val foreground3 = theme.colors.foreground3
                    Image(closeImage, null, colorFilter = ColorFilter.tint(foreground3))
                }
            }
            Text(
                text = stringResource(Res.string.step_details),
                color = AgentsComposeUtils.foregroundColor(),
                style = theme.type.labelMedium,
            )
        }

        Box {
            // Four fixed items: step title, spacer, markdown body and bottom spacer. listState is
            // shared with the scroll button below so that button can read and drive the scroll
            // position.
            LazyColumn(state = listState) {
                item {
                    Text(
                        text = steps[index].msg,
                        modifier = Modifier.padding(vertical = Dimens.contentPadding),
                        color = titleTextColor(),
                        style = theme.type.headingSmall,
                    )
                }
                item {
                    Spacer(modifier = modifier.height(ChatDimens.titleSpacing))
                }
                item {
                    // Citation links open through the repository's custom tab and are tracked as
                    // OpenLinkEvent. Image URLs are wrapped in UrlSource and passed to
                    // onImageClicked above. Long presses do nothing.
                    YouMarkdown(
                        text = steps[index].text,
                        onCitationClicked = { url ->
                            system.openCustomTab(url)
                            analytics.track(OpenLinkEvent.INSTANCE)
                        },
                        onImageClicked = { url ->
                            onImageClicked(UrlSource(url))
                        },
                        onLongPress = {},
                        onTryAgain = onTryAgain,
                    )
                }
                item {
                    Spacer(modifier = modifier.height(ChatDimens.bottomSpacing))
                }
            }
            // Overlaid on the list inside the Box, aligned to the bottom centre and lifted 15dp,
            // so the button floats above the content.
            Column(
                modifier =
                    Modifier.padding(bottom = 15.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
            ) {
                ScrollToBottomButton(
                    lazyListState = listState,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onScrollToBottom = {
                        coroutineScope.launch {
                            // Targets the last item by position. With the four items above,
                            // totalItemsCount is 4, so it scrolls to index 3, the bottom spacer.
                            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount - 1)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Draws a divider and equal-width Previous and Next buttons. Previous is enabled only when index >
 * 0, and Next only when index < steps.size - 1. For example, with 3 steps, index 0 disables
 * Previous and index 2 disables Next. An empty list gives -1 as the bound, so Next stays disabled.
 * The callbacks only signal the click; the caller changes the index.
 */
@Composable
fun WorkflowDetailButtonRow(
    index: Int,
    steps: List<AgentToken>,
    onNextClicked: () -> Unit,
    onPreviousClicked: () -> Unit
) {
    Column {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = theme.colors.border3,
            thickness = 1.dp,
        )
        Row(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(
                modifier = Modifier.weight(1f).padding(Dimens.contentPadding),
                label = stringResource(Res.string.previous),
                isEnabled = index > 0,
                onClick = onPreviousClicked,
            )
            TextButton(
                modifier = Modifier.weight(1f).padding(Dimens.contentPadding),
                label = stringResource(Res.string.next),
                isEnabled = index < steps.size - 1,
                onClick = onNextClicked,
            )
        }
    }
}

/**
 * initialIndex counts positions among AgentToken steps only. It seeds the index on first
 * composition, and rememberSaveable keeps the current value across recreation, so later changes to
 * initialIndex are not picked up.
 */
@Composable
fun WorkflowStepDetailView(
    modifier: Modifier = Modifier,
    initialIndex: Int,
    steps: List<ChatEvent>,
) {
    val analytics: ActionHandler = remember { diDirect.instance() }
    val navigator = LocalYouNavigator.current
    val coroutineScope = rememberCoroutineScope()
    var index by rememberSaveable { mutableIntStateOf(initialIndex) }
    // Recomputed on every recomposition. Events that are not AgentToken are dropped, so [token,
    // other, token] gives a two-step list, and index 1 is the second token.
    val stepList = steps.filterIsInstance<AgentToken>()
    val viewModelManager = AgentsComposeUtils.viewModelManager()

    // Bumped when the shared view model is disposed elsewhere, so that a new instance is fetched.
    var invalidationCounter by remember { mutableIntStateOf(0) }
    // createOrGetViewModel returns the instance paired with a flag telling whether this call
    // created it. Keying remember on invalidationCounter makes a bump re-run the lookup.
    val (viewModel, isNew) =
        remember(viewModelManager, invalidationCounter) {
            viewModelManager.createOrGetViewModel(
                CHRPViewModel::class,
                viewModelManager::createViewModelInstance,
            )
        }
    // The composition that created the view model reports its disposal to the manager when it
    // leaves. Any other composition registers a listener that bumps invalidationCounter on
    // disposal and removes the listener when it leaves.
    if (isNew) {
        DisposableEffect(viewModelManager) {
            onDispose {
                viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
            }
        }
    } else {
        DisposableEffect(viewModelManager) {
            val listener =
                object : ViewModelManager.DisposalListener {
                    override fun onDispose() {
                        invalidationCounter += 1
                    }
                }
            viewModelManager.registerListener(CHRPViewModel::class, listener)
            onDispose {
                viewModelManager.unregisterListener(CHRPViewModel::class, listener)
            }
        }
    }
    // Unchecked cast that relies on the manager returning a CHRPViewModel for that class key. Any
    // other type throws ClassCastException.
    val vm = viewModel as CHRPViewModel

    // Collected as Compose state so the try-again lambda always reads the latest grouped turns.
    val groupedChatTurns by vm.groupedTurns.collectAsState()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the text area all height left over after the button row. Try again
        // regenerates the last grouped turn and does nothing when there are none.
        WorkflowDetailText(
            modifier = Modifier.weight(1f),
            index = index,
            steps = stepList,
            onClose = {
                coroutineScope.launch {
                    // Runs in the composition's coroutine scope, going back first and then
                    // recording the close event.
                    navigator.navigate(Navigation.Back)
                    analytics.track(CloseStepPanelAction.INSTANCE)
                }
            },
            onTryAgain = { coroutineScope.launch { groupedChatTurns.lastOrNull()?.let { vm.regenerate(it) } } },
        )
        // Next and Previous change the index by exactly one. Only the row's enabled flags stop it
        // from leaving the list range, which WorkflowDetailText needs for its indexing.
        WorkflowDetailButtonRow(
            index = index,
            steps = stepList,
            onNextClicked = { index += 1 },
            onPreviousClicked = { index -= 1 }
        )
    }
}
