/*
 * Maps each pager page index to query-bar and tab-bar visibility. The selected tab and keyboard
 * state are read when each index arrives.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.utils.KeyboardState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the query bar and tab bar visibility for each page index the pager reports.
 */
internal class HomePageStateCollector(
  private val selectedTab: MutableState<HomeTab>,
  private val showQueryBar: MutableState<Boolean>,
  private val keyboardState: State<KeyboardState>,
  private val showTabBar: MutableState<Boolean>,
  private val showTabBarCache: MutableState<Boolean>,
) : FlowCollector<Int> {
  override suspend fun emit(pageIndex: Int) {
    // Indices follow HomePage declaration order, and an index outside entries throws.
    val page = HomePage.entries[pageIndex]
    when (page) {
      HomePage.LAUNCH -> {
        // On LAUNCH the query bar shows only for the HOME tab, and the tab bar hides while the
        // keyboard is open.
        showQueryBar.value = selectedTab.value == HomeTab.HOME
        showTabBar.value = keyboardState.value.isClosed
        showTabBarCache.value = true
      }
      HomePage.CHRP -> {
        showQueryBar.value = true
        // On CHRP the query bar always shows, and the tab bar hides no matter which tab or
        // keyboard state is active.
        showTabBar.value = false
      }
    }
  }
}
