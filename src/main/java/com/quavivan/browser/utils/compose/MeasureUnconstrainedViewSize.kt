/*
 * Measures one slot with no size limits and passes its largest width and height to a second slot;
 * only the second slot is laid out and placed.
 */
package com.quavivan.browser.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measures [viewToMeasure] without constraints (it is not drawn) and composes [content] with its
 * width and height.
 */
@Composable
fun MeasureUnconstrainedViewSize(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (measuredWidth: Dp, measuredHeight: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val measured = subcompose("viewToMeasure", viewToMeasure).map { it.measure(Constraints()) }
        // An empty slot gives 0 by 0, and with several root nodes the largest value of each
        // dimension is used.
        val width = (measured.maxOfOrNull { it.width } ?: 0).toDp()
        val height = (measured.maxOfOrNull { it.height } ?: 0).toDp()
        val placeables = subcompose("content") { content(width, height) }.map { it.measure(constraints) }
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
