/*
 * Pairs a pointer id with an optional position, offet, for a drag start.
 */
package com.quavivan.browser.utils.compose.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

data class StartDrag(
    val id: PointerId,
    val offet: Offset?
)
