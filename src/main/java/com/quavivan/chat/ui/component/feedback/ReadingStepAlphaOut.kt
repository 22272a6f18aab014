/*
 * Fades one reading step's alpha to 0 over the given milliseconds, suspending until the animation
 * ends.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

internal suspend fun fadeOutReadingStep(
  alpha: Animatable<Float, *>,
  sourceItemAlphaAnimationDuration: Int,
) {
  alpha.animateTo(0f, tween(sourceItemAlphaAnimationDuration))
}
