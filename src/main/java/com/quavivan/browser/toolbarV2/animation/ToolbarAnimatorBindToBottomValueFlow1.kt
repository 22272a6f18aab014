/*
 * Reads the bottom animator's current translation offset, a Dp value.
 */
package com.quavivan.browser.toolbarV2.animation

val ToolbarAnimatorBindToBottomValueFlow1 = { animator: ToolbarAnimator ->
    animator.bottomAnimator.value
}
