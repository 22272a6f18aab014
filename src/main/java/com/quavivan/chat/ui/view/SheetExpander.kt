package com.quavivan.chat.ui.view

import K.Q0_2
import K.R0_2

/**
 * Sheet expansion.
 *
 * Expands the modal sheet to expose additional content.
 */

/**
 * Expands the modal bottom sheet to Half-expanded or Fully-expanded state,
 * depending on what anchor points are defined.
 */
internal suspend fun expandSheet(sheetState: Q0_2) {
    // Prefer the half-expanded anchor when it exists; otherwise expand fully.
    val nextState = if (sheetState.b.d().a.containsKey(R0_2.HalfExpanded)) {
        R0_2.HalfExpanded
    } else {
        R0_2.Expanded
    }
    // Applies the chosen target state to the sheet.
    sheetState.b(nextState)
}
