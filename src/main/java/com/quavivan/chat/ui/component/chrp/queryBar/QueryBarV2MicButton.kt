/*
 * Shows a stop button while isRecording is true and a microphone button otherwise; the caller
 * decides which state applies. A mic click only forwards to onMicClick, so starting dictation and
 * any tracking for it happen outside this function. A stop click dismisses the tooltip, logs
 * VoiceDictationToggledAction(false) and stops the recognizer when a helper is present. A
 * remembered interaction source feeds the mic button's pressed colours.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import analytics.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import com.quavivan.chat.ui.theme.getTheme
import di.DiHolder
import dimens.Radius
import dimens.Sizes
import dimens.Spacing
import analytics.events.VoiceDictationToggledAction
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.ic_mic
import resources.microphone
import app.chat.tasks.SpeechRecognitionHelper

@Composable
fun QueryBarV2MicButton(
    speechHelper: SpeechRecognitionHelper?,
    isRecording: Boolean,
    onMicClick: () -> Unit,
    onDismissTooltip: () -> Unit
) {
    val painter = painterResource(Res.drawable.ic_mic)
    // One remembered source is shared by clickable and collectIsPressedAsState, so the press state
    // read here is the one the click handler produces, and it survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The tracker is looked up from the DI container once and kept across recompositions, not
    // resolved on every redraw.
    val analyticsTracker = remember { DiHolder.diDirect.instance<AnalyticsTracker>() }

    if (isRecording) {
        // The stop button gets no interaction source from here, so isPressed has no effect on it.
        // Steps run in order: dismiss the tooltip, track the toggle, then stop listening.
        QueryBarV2StopRecordingButton(
            onStopGenerating = {
                onDismissTooltip()
                analyticsTracker.track(VoiceDictationToggledAction(false))
                if (speechHelper != null) {
                    speechHelper.recognizer.stopListening()
                }
            }
        )
    } else {
        val backgroundColor = if (isPressed) {
            getTheme().colors.brandSubtle
        } else {
            Color.Transparent
        }

        // Padding comes before clip and background, so the rounded highlight covers only the
        // button area and not the horizontal spacing. indication is null, so press feedback comes
        // only from the colours below.
        Box(
            modifier = Modifier
                .padding(horizontal = Spacing.buttonHorizontal)
                .clip(RoundedCornerShape(Radius.button))
                .background(backgroundColor)
                .size(Sizes.button)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onMicClick)
        ) {
            // Pressed gives a brandSubtle background with a brand icon, and idle gives a
            // transparent background with a foreground1 icon.
            val color = if (isPressed) {
                getTheme().colors.brand
            } else {
                getTheme().colors.foreground1
            }

            Image(
                painter = painter,
                contentDescription = stringResource(Res.string.microphone),
                modifier = Modifier.size(Sizes.icon).align(Alignment.Center),
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}
