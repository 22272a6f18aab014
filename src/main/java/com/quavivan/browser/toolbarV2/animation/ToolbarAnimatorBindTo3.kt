/*
 * Stores the data, which sets the animator's max heights, then calls onTranslate.
 */
package com.quavivan.browser.toolbarV2.animation

fun toolbarAnimatorBindTo3(
    animator: ToolbarAnimator,
    toolbarData: ToolbarAnimator.ToolbarData
) {
    animator._lastToolbarUpdateData.value = toolbarData
    animator.onTranslate(toolbarData)
}
