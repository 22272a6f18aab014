package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.chat.model.GroupedChatTurn

/**
 * Function: animateAndNotify
 *
 * Animates the alpha transition and notifies once the animation has finished.
 *
 * @param alpha Animatable alpha value to animate
 * @param turn The chat turn being animated
 * @param onAnimationStarted Callback to notify when animation completes
 */
suspend fun animateAndNotify(
    alpha: Animatable<Float, AnimationVector1D>,
    turn: GroupedChatTurn,
    onAnimationStarted: (animationKey: String) -> Unit
) {
    // Suspends until the 400 ms fade to full opacity finishes. If it is cancelled, the callback
    // below is never reached.
    alpha.animateTo(1f, tween(400, easing = FastOutSlowInEasing))
    // Runs only after the fade completes. The key joins the question and answer turn IDs, for
    // example "12_34".
    onAnimationStarted("${turn.question.conversationTurnId}_${turn.answer.conversationTurnId}")
}
