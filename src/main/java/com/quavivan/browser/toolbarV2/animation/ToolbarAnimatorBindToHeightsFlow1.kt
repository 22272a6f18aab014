/*
 * Pairs the two toolbar heights, top first, matching toolbarAnimatorBindTo2's value.
 */
package com.quavivan.browser.toolbarV2.animation

import androidx.compose.ui.unit.Dp

val ToolbarAnimatorBindToHeightsFlow1 = { topHeight: Dp, bottomHeight: Dp ->
    topHeight to bottomHeight
}
