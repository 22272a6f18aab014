/*
 * Converts both toolbar heights from dp to pixels with the given density, top height first.
 */
package com.quavivan.browser.toolbarV2.animation

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun toolbarAnimatorBindTo1(
    density: Density,
    topToolbarHeight: Dp,
    bottomToolbarHeight: Dp
): Pair<Float, Float> {
    return with(density) { topToolbarHeight.toPx() } to with(density) { bottomToolbarHeight.toPx() }
}
