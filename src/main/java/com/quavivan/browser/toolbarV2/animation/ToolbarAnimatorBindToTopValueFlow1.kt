/*
 * Reads the top animator's current translation offset, a Dp value.
 */
package com.quavivan.browser.toolbarV2.animation

val ToolbarAnimatorBindToTopValueFlow1 = { animator: ToolbarAnimator ->
    animator.topAnimator.value
}
