/*
 * Starts a new chat: records the current tab as previous, resets the view model, then pages to
 * CHRP and sets the focus flag.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import app.events.ChatActions
import app.events.ChatViewModel

internal suspend fun <T> newChatClickAction(
    vm: CHRPViewModel,
    pagerState: PagerState,
    global: ChatActions,
    selectedTab: MutableState<T>,
    previousTab: MutableState<T>,
) {
    previousTab.value = selectedTab.value

    with(vm) { reset(false) }

    // animateScrollToPage suspends, so the focus flag is set only after the scroll ends.
    pagerState.animateScrollToPage(HomePage.entries.indexOf(HomePage.CHRP))
    (global as ChatViewModel).focusFlagState.value = true
}
