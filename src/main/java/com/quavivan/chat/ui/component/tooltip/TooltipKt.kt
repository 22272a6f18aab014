/*
 * Shows a popup tooltip whose carat and bubble fade in and out as the visible flag changes.
 * Tooltip turns visible into a boolean transition and derives one alpha value from it. It then
 * places two popups with the same position provider: one holds the tinted carat image and the
 * other holds the bubble built by TooltipContent. Both popups read the same alpha, so they fade
 * together, and both pass dismiss requests to onHide.
 */
package com.quavivan.chat.ui.component.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.RelativePopupPositionProvider
import dimens.Corners
import dimens.Spacing
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic_tooltip_carat

/**
 * Timings in milliseconds; the tween calls below convert them to Int. A fade-in waits 400 ms and
 * then runs for 500 ms, so it ends 900 ms after visible turns true. A fade-out starts at once and
 * runs for 250 ms.
 */
const val IN_TRANSITION_DURATION: Long = 500
const val OUT_TRANSITION_DURATION: Long = 250
const val TRANSITION_DELAY_DURATION: Long = 400

@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    caratModifier: Modifier = Modifier.padding(top = 10.dp),
    visible: Boolean,
    offset: IntOffset,
    backgroundColor: Color = theme.oldColors.fillModes,
    anchorAlignment: Alignment = Alignment.TopCenter,
    popupAlignment: Alignment = Alignment.BottomCenter,
    onHide: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Starts as false and is kept across recompositions, so a first call with visible = true still
    // fades in rather than appearing at full opacity.
    val mutableTransitionState = remember {
        MutableTransitionState(false)
    }
    val tooltipCarat = painterResource(Res.drawable.ic_tooltip_carat)
    // Setting the target on every recomposition is what starts a transition whenever visible
    // changes.
    mutableTransitionState.targetState = visible
    val mutableTransition = updateTransition(mutableTransitionState, label = "tooltip")
    // Only a false-to-true change gets the delayed fade-in; every other change, including
    // reversing mid-fade, gets the short fade-out.
    val alpha by mutableTransition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true)
                tween(
                    durationMillis = IN_TRANSITION_DURATION.toInt(),
                    delayMillis = TRANSITION_DELAY_DURATION.toInt()
                )
            else
                tween(
                    durationMillis = OUT_TRANSITION_DURATION.toInt()
                )
        }
    ) { if (it) 1f else 0f }
    // Stays shown while the exit fade is still running.
    if (mutableTransitionState.currentState ||
        alpha > 0f
    ) {
        // Draws the carat in its own popup, tinted with the bubble colour, so it reads as part of
        // the bubble.
        Popup(
            popupPositionProvider = RelativePopupPositionProvider(
                contentAlignmentRelativeToRoot = anchorAlignment,
                alignmentInParent = popupAlignment,
                offset = offset
            ),
            onDismissRequest = onHide
        ) {
            // CARAT.
            Image(
                painter = tooltipCarat,
                contentDescription = "Tooltip Carat",
                modifier = caratModifier.alpha(alpha),
                colorFilter = ColorFilter.tint(backgroundColor)
            )
        }
        // Uses the same anchor, alignment and offset as the carat popup, so the two line up.
        Popup(
            popupPositionProvider = RelativePopupPositionProvider(
                contentAlignmentRelativeToRoot = anchorAlignment,
                alignmentInParent = popupAlignment,
                offset = offset
            ),
            onDismissRequest = onHide
        ) {
            TooltipContent(
                mainModifier = modifier.alpha(alpha),
                backgroundColor = backgroundColor,
                content = content
            )
        }
    } // End if.
} // End Tooltip.


/**
 * Builds the rounded, coloured bubble and puts the caller's content in a scrollable column inside
 * it.
 */
@Composable
private fun TooltipContent(
    mainModifier: Modifier = Modifier,
    backgroundColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = mainModifier
            // The larger top padding leaves room for the carat above the bubble.
            .padding(
                start = Spacing.tooltipMargin,
                top = 19.dp,
                end = Spacing.tooltipMargin,
                bottom = Spacing.tooltipMargin
            )
            .clip(RoundedCornerShape(Corners.tooltip))
            .background( // Background.
                color = backgroundColor
            )
    ) {
        // IntrinsicSize.Max makes the column as wide as its widest child wants to be;
        // verticalScroll lets content taller than the available height scroll.
        Column(
            modifier = mainModifier
                .padding(Spacing.tooltipPadding)
                .width(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState())
        ) {
            content()
        }
    }
}
