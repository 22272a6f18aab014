package com.quavivan.chat.ui.view

import K.Q0_2
import K.R0_2

/**
 * Sheet expansion — [expandSheetAgain].
 *
 * Same as [expandSheet].
 */

/**
 * Re-open sheet logic. Determine target state.
 */
internal suspend fun expandSheetAgain(sheetState: Q0_2) {
    // Same choice as expandSheet; keep the two in step.
    val target = if (sheetState.b.d().a.containsKey(R0_2.HalfExpanded)) {
        R0_2.HalfExpanded
    } else {
        R0_2.Expanded
    }
    sheetState.b(target)
}
