package com.quavivan.chat.ui.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list of the newly selected tab back to its first item.
 */
internal class HomeTabScrollSuspend(
    private val newTab: HomeTab,
    private val homeScrollState: LazyListState,
    private val historyScrollState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the list of the newly selected tab is scrolled, and the other tab keeps its
        // position. A new HomeTab entry needs its own branch here.
        when (newTab) {
            HomeTab.HOME -> homeScrollState.animateScrollToItem(0)
            HomeTab.HISTORY -> historyScrollState.animateScrollToItem(0)
        }
    }
}
