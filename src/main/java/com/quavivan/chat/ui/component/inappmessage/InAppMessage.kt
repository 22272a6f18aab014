/*
 * Shows a full-screen, paged in-app message: a horizontal pager of pages, a page indicator when
 * there are several, the current page's buttons and a skip button in the top-end corner. Every
 * button click goes through one shared action callback. It first passes the action's nested
 * action, if present, to the action handler's track. It then either moves the pager forward,
 * dismisses on the last page, or requests notification permission and then dismisses. A derived
 * page state follows the pager's current page, so the buttons and the skip button change as the
 * user pages. Settings, system APIs and the action handler come from the DI container and are
 * remembered across recompositions.
 */
package com.quavivan.chat.ui.component.inappmessage

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import actions.ActionHandler
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import di.DiHolder
import dimens.Dimens
import dimens.Spacing
import inappmessage.ContinueAction
import inappmessage.InAppMessage
import inappmessage.InAppMessageAction
import inappmessage.NotificationPrimerAllowAction
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.preferences.AppSettings
import app.chat.tasks.AndroidSystemApis
import app.chat.tasks.InputRequest

@Composable
fun InAppMessage(
    modifier: Modifier = Modifier,
    pages: List<InAppMessage>,
    initialPage: Int = 0,
    userScrollEnabled: Boolean = pages.size > 1,
    onDismiss: () -> Unit,
) {
    // Returning early keeps pages.first() below from throwing and avoids building a pager with
    // zero pages.
    if (pages.isEmpty()) return

    val pagerState =
        rememberPagerState(
            initialPage = initialPage,
            pageCount = { pages.size },
        )
    // Falls back to the first page when the pager index is out of range.
    val pageState =
        remember {
            // Reading currentPage inside derivedStateOf makes the buttons and skip button
            // recompose when the page changes. For example, with 3 pages and currentPage 1 it
            // yields pages[1].
            derivedStateOf {
                pages.getOrNull(pagerState.currentPage) ?: pages.first()
            }
        }

    val coroutineScope = rememberCoroutineScope()
    val navigator = LocalYouNavigator.current
    // Wrapping each DI lookup in remember means the container is queried once, not on every
    // recomposition.
    val settingsStore = remember { DiHolder.diDirect.instance<AppSettings>() }
    val system = remember { DiHolder.diDirect.instance<AndroidSystemApis>() }
    val actionHandler = remember { DiHolder.diDirect.instance<ActionHandler>() }
    val onPageAction =
        remember(navigator, settingsStore, system, pages) {
            // Keeping this function in remember lets the per-button click lambdas keyed on it stay
            // stable until one of its keys changes.
            fun(action: InAppMessageAction) {
                // Tracking runs before the when, so it also happens for actions that end by
                // dismissing the message.
                action.action?.let(actionHandler::track)

                when (action) {
                    is ContinueAction -> {
                        // With 3 pages, Continue on index 2 (equal to 3 - 1) dismisses, while on
                        // index 0 it animates to index 1.
                        if (pagerState.currentPage == pagerState.pageCount - 1) {
                            onDismiss()
                        } else {
                            // animateScrollToPage is a suspend call, so it runs in the scope that
                            // is tied to this composable's lifetime.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    }

                    is NotificationPrimerAllowAction -> {
                        coroutineScope.launch {
                            // onDismiss runs only after requestPermission returns, so the message
                            // stays on screen while the request is pending.
                            system.requestPermission(InputRequest.Notifications)
                            onDismiss()
                        }
                    }
                }
            }
        }

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(theme.colors.background1, shape = RectangleShape),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = Dimens.contentTop, bottom = Dimens.contentBottom),
        ) {
            // weight(1f) gives the pager all the height left after the indicator, spacers and
            // buttons.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                userScrollEnabled = userScrollEnabled,
            ) {
                InAppMessagePage(
                    Modifier
                        .padding(horizontal = Dimens.horizontalPadding),
                    pages[it],
                )
            }

            // The indicator appears only when there is more than one page, which matches the
            // default of userScrollEnabled.
            if (pages.size > 1) {
                Spacer(Modifier.height(Dimens.indicatorTopSpacing))
                InAppMessagePageIndicator(Modifier, pagerState.currentPage, pages.size)
            }

            Spacer(Modifier.height(Dimens.buttonsTopSpacing))

            // animateContentSize smooths the height change when pages have different numbers of
            // buttons.
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.buttonSpacing),
                modifier =
                    Modifier
                        .padding(horizontal = Dimens.horizontalPadding)
                        .widthIn(max = Dimens.buttonsMaxWidth)
                        .fillMaxWidth()
                        .animateContentSize(),
            ) {
                pageState.value.buttons.forEach { button ->

                    val onButtonClick =
                        remember(onPageAction, button) {
                            fun() {
                                onPageAction(button.action)
                            }
                        }

                    InAppMessageButton(
                        Modifier.fillMaxWidth(),
                        button,
                        onButtonClick,
                    )
                }
            }
        }

        val onSkipClick =
            remember(actionHandler, onDismiss) {
                fun() {
                    // The dismiss happens first, and then the current page's event is tracked if
                    // it has one.
                    onDismiss()
                    pageState.value.event?.let(actionHandler::track)
                }
            }

        // dismissible is read from the current page, so the skip button can differ from one page
        // to the next.
        InAppMessageSkipButton(
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = Dimens.skipButtonTop, end = Dimens.horizontalPadding),
            pageState.value.dismissible,
            onSkipClick,
        )
    }
}
