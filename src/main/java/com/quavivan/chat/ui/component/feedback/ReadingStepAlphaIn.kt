/*
 * Fades the step at index to alpha 1 over the given milliseconds; an index outside alphas throws.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

internal suspend fun fadeInReadingStep(
  alphas: List<Animatable<Float, *>>,
  index: Int,
  sourceItemAlphaAnimationDuration: Int,
) {
  alphas[index].animateTo(1f, tween(sourceItemAlphaAnimationDuration))
}
