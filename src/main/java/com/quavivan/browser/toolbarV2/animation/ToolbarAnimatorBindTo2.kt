/*
 * Builds a ToolbarData with offsets from pair and heights from value, first elements for top.
 */
package com.quavivan.browser.toolbarV2.animation

import androidx.compose.ui.unit.Dp

fun toolbarAnimatorBindTo2(
    pair: Pair<Float, Float>,
    value: Pair<Dp, Dp>
): ToolbarAnimator.ToolbarData = ToolbarAnimator.ToolbarData(
    pair.first,
    pair.second,
    value.first,
    value.second
)
