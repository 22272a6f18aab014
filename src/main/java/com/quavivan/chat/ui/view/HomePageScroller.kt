package com.quavivan.chat.ui.view

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Animates the pager to each HomePage it receives, unless it is already shown.
 */
private class HomePageScroller(
  private val pagerState: PagerState,
) : FlowCollector<HomePage> {
  override suspend fun emit(selected: HomePage) {
    val pageIndex = HomePage.entries.indexOf(selected)
    // Skipping the current page avoids starting an animation when the pager already shows it.
    if (pageIndex != pagerState.currentPage)
      pagerState.animateScrollToPage(pageIndex)
  }
}
