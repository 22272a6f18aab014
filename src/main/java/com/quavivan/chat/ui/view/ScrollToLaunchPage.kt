package com.quavivan.chat.ui.view

import androidx.compose.foundation.pager.PagerState

/**
 * `pagerState.animateScrollToPage(LAUNCH)` — a thin
 * wrapper around the pager's `animateScrollToPage` suspend function.
 */
suspend fun scrollToLaunchPage(pagerState: PagerState) {
    // The target is LAUNCH's position in HomePage entries, so reordering that enum changes the
    // page.
    pagerState.animateScrollToPage(HomePage.entries.indexOf(HomePage.LAUNCH))
}
