@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.quavivan.chat.ui.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * Sheet expansion.
 *
 * Expands the modal sheet to expose additional content.
 */

/**
 * Expands the modal bottom sheet to Half-expanded or Fully-expanded state,
 * depending on what anchor points are defined.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
internal suspend fun expandSheet(sheetState: ModalBottomSheetState) {
    // Prefer the half-expanded anchor when it exists; otherwise expand fully.
    val nextState = if (sheetState.anchoredDraggableState.anchors.hasAnchorFor(ModalBottomSheetValue.HalfExpanded)) {
        ModalBottomSheetValue.HalfExpanded
    } else {
        ModalBottomSheetValue.Expanded
    }
    // Applies the chosen target state to the sheet.
    sheetState.animateTo(nextState)
}
