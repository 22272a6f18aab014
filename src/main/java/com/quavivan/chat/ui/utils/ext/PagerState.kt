package com.quavivan.chat.ui.utils.ext

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Suspends until the pager has no scroll in progress. */
suspend fun PagerState.awaitIdle() {
    // snapshotFlow emits the current value first, so this returns at once if the pager is already
    // idle.
    snapshotFlow { isScrollInProgress }
        .distinctUntilChanged()
        .first { isScrolling -> isScrolling.not() }
}
