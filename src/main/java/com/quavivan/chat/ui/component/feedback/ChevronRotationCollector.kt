/*
 * Turns each expanded flag it collects into a chevron rotation: expanded animates to 0 degrees,
 * collapsed to 180 degrees.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.flow.FlowCollector

internal class ChevronRotationCollector(
  private val chevronRotationAnimation: Animatable<Float, *>,
) : FlowCollector<Boolean> {
  override suspend fun emit(isExpanded: Boolean) {
    val targetDegrees = if (isExpanded) 0f else 180f
    chevronRotationAnimation.animateTo(targetDegrees)
  }
}
