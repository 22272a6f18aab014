/*
 * Lays out a sub-step at the full maximum size of its constraints and places only its first child,
 * widened past both edges.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import dimens.Dimens

internal object SubStepMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    // With a 300 px max width and an 8 px overlap, the child is 316 px wide and is placed at x =
    // -8.
    val overlap = Dimens.subStepHorizontalOverflow.roundToPx()
    // The first child is measured wider than the layout so it overflows on both sides.
    val placeable =
      measurables.firstOrNull()?.measure(
        Constraints.fixed(
          width = constraints.maxWidth + overlap * 2,
          height = constraints.maxHeight,
        ),
      )
    return layout(constraints.maxWidth, constraints.maxHeight) {
      // Moves the child down by half the vertical offset; with no children nothing is placed.
      placeable?.place(-overlap, Dimens.subStepVerticalOffset.roundToPx() / 2)
    }
  }
}
