/*
 * Animates a modal bottom sheet open, stopping at its half-expanded position when one exists and
 * going fully expanded otherwise.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.quavivan.chat.ui.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * Sheet expansion — [expandSheetAgain].
 *
 * Same as [expandSheet].
 */

/**
 * Re-open sheet logic. Determine target state.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
internal suspend fun expandSheetAgain(sheetState: ModalBottomSheetState) {
    // Half-expanded wins whenever its anchor is defined; otherwise the sheet goes straight to
    // Expanded.
    val target = if (sheetState.anchoredDraggableState.anchors.hasAnchorFor(ModalBottomSheetValue.HalfExpanded)) {
        ModalBottomSheetValue.HalfExpanded
    } else {
        ModalBottomSheetValue.Expanded
    }
    sheetState.animateTo(target)
}
