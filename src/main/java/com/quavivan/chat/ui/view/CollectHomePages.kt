/*
 * Connects the pager to the home screen's bar flags. currentPage is watched as a flow, and each
 * distinct index goes to a single HomePageStateCollector that writes the caller's state holders.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.utils.KeyboardState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the pager's current page and updates the bar state for it.
 */
internal suspend inline fun collectHomePages(
  pagerState: PagerState,
  selectedTab: MutableState<HomeTab>,
  showQueryBar: MutableState<Boolean>,
  keyboardState: State<KeyboardState>,
  showTabBar: MutableState<Boolean>,
  showTabBarCache: MutableState<Boolean>,
) {
  // The flow emits the current page at once and then each change. The collect never finishes by
  // itself, so this call suspends until its coroutine is cancelled.
  snapshotFlow { pagerState.currentPage }
    .distinctUntilChanged()
    .collect(
      HomePageStateCollector(
        selectedTab,
        showQueryBar,
        keyboardState,
        showTabBar,
        showTabBarCache,
      )
    )
}
