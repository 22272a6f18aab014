/*
 * Shows an in-app message or a sign-in screen in a non-focusable popup over the app, animating
 * whenever the caller's nullable content changes. The content is fed into a transition state, and
 * the popup stays composed while that transition is still animating out to null. Each non-null
 * content picks a screen: the paged message for DefaultUI, or the auth view for SignIn. Both
 * screens end by calling the controller's timestamp update. A spacer filled with the theme
 * background covers the bottom inset.
 */
package com.quavivan.chat.ui.component.inappmessage

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.quavivan.chat.ui.component.auth.DescopeAuthViewContent
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.clearFocus
import di.DiHolder
import analytics.events.SignInUpfrontSkippedEvent
import app.startup2.SignInUpfrontController
import inappmessage.DefaultUI
import inappmessage.InAppMessageContent
import inappmessage.SignIn
import inappmessage.SignInTrigger
import org.kodein.di.instance
import app.promotion.ChatKeyedEntry
import actions.ActionHandler

@Composable
fun InAppMessagePopup(
    modifier: Modifier = Modifier,
    content: InAppMessageContent?,
    bottomInsetPadding: Dp,
    animationDurationMs: Int = 500,
    ) {
    // Wrapped in remember so the lookup runs once while this composable stays composed, not on
    // every recomposition.
    val inAppMessageManager: SignInUpfrontController =
        remember { DiHolder.diDirect.instance<SignInUpfrontController>() }
    val analytics = remember { DiHolder.diDirect.instance<ActionHandler>() }
    // Starting from null makes the first non-null content animate in rather than appear at once.
    val transitionState = remember { MutableTransitionState<InAppMessageContent?>(null) }
    // Reassigned on every recomposition so the transition follows the caller; passing null starts
    // the exit animation.
    transitionState.targetState = content
    val visibilityTransition = updateTransition(transitionState)
    // Keep the popup composed until the exit animation has finished.
    val showPopup = visibilityTransition.currentState != null ||
            visibilityTransition.targetState != null ||
            visibilityTransition.isRunning
    // Once the current and target states are both null and nothing is running, the Popup leaves
    // composition entirely.
    if (!showPopup) return
    Popup(
        properties = PopupProperties(
            focusable = false,
        ),
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Keyed on Unit, this runs each time the Popup content enters composition, including when
        // it reappears after being removed.
        LaunchedEffect(Unit) {
            clearFocus()
            keyboardController?.hide()
        }
        visibilityTransition.AnimatedContent(modifier = modifier,
            transitionSpec = {
                val enter = fadeIn(animationSpec = tween(animationDurationMs)) +
                        scaleIn(animationSpec = tween(animationDurationMs), initialScale = .92f)
                val exit = fadeOut(animationSpec = tween(animationDurationMs))
                enter togetherWith exit
            }
        ) { state ->
            Column {
                // weight(1f) gives the message all the height left over after the bottom spacer.
                Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                    when (state) {
                        is DefaultUI -> InAppMessage(
                            modifier = Modifier.fillMaxSize(),
                            pages = state.pages,
                            onDismiss = inAppMessageManager::updateMessageTimestamp,
                        )

                        is SignIn -> {
                            val message = state.message
                            // For example, a SignInTrigger with treatment NonSkippable gives
                            // false, and any other message type gives true.
                            val skipAllowed =
                                if (message is SignInTrigger) message.treatment != ChatKeyedEntry.NonSkippable
                                else true
                            // The third argument records the skip in analytics, and the fourth
                            // updates the message timestamp through the controller.
                            DescopeAuthViewContent(
                                Modifier.fillMaxSize(),
                                skipAllowed,
                                { analytics.track(SignInUpfrontSkippedEvent.INSTANCE) },
                                inAppMessageManager::updateMessageTimestamp,
                            )
                        }

                        // An empty full-size box stands in for the null state, so the layout keeps
                        // its size while the old content fades out.
                        null -> Box(Modifier.fillMaxSize())
                    }
                }
                // Its height equals bottomInsetPadding, and it is painted with the theme
                // background beneath the content.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(bottomInsetPadding)
                        .background(getTheme().colors.background1)
                )
            }
        }
    }
}
