/*
 * A suspend block that saves the selected tab as the previous tab, then animates the pager to the
 * chat page, whose index is its position in HomePage.entries.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Remembers the current tab and moves the pager to the chat page.
 */
internal class ChatSelectedSuspend(
    private val pagerState: PagerState,
    private val selectedTab: MutableState<HomeTab>,
    private val previousTab: MutableState<HomeTab>,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override suspend fun invoke(scope: CoroutineScope) {

        // This is set before the scroll suspends, so it is saved even if the animation is
        // cancelled.
        previousTab.value = selectedTab.value

        pagerState.animateScrollToPage(HomePage.entries.indexOf(HomePage.CHRP))
    }
}
