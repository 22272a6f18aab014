/*
 * Keeps a chevron's rotation in step with an expanded flag. It reads the state through
 * snapshotFlow, drops repeated values and hands each change to ChevronRotationCollector. The call
 * suspends while it collects.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun animateChevronOnExpand(
  expanded: MutableState<Boolean>,
  chevronRotationAnimation: Animatable<Float, *>,
) {
  snapshotFlow { expanded.value }.distinctUntilChanged()
    .collect(ChevronRotationCollector(chevronRotationAnimation))
}
