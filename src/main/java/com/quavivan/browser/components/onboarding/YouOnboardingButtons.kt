/*
 * Draws the two round onboarding navigation buttons. The back button switches between a circular
 * arrow button and a pill-shaped skip button, and animates its width and background colour when
 * `skip` changes. It uses `SubcomposeLayout` to measure the skip label first, then uses that width
 * to size the pill. The next button is a fixed-size circle with no animation. Both show the same
 * arrow drawable, and the back button mirrors it horizontally.
 */
package com.quavivan.browser.components.onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

import androidx.compose.ui.res.stringResource

@Composable
fun YouOnboardingBackButton(
    modifier: Modifier = Modifier,
    skip: Boolean = false,
    size: Dp = dimensionResource(R.dimen.you_onboarding_button_size),
    cornerRadius: Dp = dimensionResource(R.dimen.you_onboarding_button_radius),
    textPadding: Dp = dimensionResource(R.dimen.you_onboarding_button_padding_horizontal),
    iconWidth: Dp = dimensionResource(R.dimen.you_onboarding_button_icon_width),
    iconHeight: Dp = dimensionResource(R.dimen.you_onboarding_button_icon_height),
    skipBackgroundColor: Color = colorResource(R.color.you_onboarding_skip_button),
    backBackgroundColor: Color = colorResource(R.color.you_onboarding_back_button),
    textColor: Color = colorResource(R.color.you_text_primary),
    iconColor: Color = colorResource(R.color.you_icon_secondary),
    useCoil: Boolean = true,
    onClick: () -> Unit
) {
    // Resources are read here, in composition, so the label lambda and the measuring pass can
    // share these values.
    val skipText = stringResource(R.string.you_onboarding_skip_button)

    // Fetch text styles
    val buttonFontSize = textDimensionResource(R.dimen.you_onboarding_button_font_size, false)
    val buttonTextLetterSpacing = textDimensionResource(R.dimen.you_onboarding_button_letter_spacing, true)

    // Load the icon once, outside the layout
    val backIcon = rememberPainter(R.drawable.you_right_arrow, useCoil)

    // This is created outside the layout so its animation state survives remeasures; toggling
    // `skip` crossfades between the two background colours.
    val containerColor by animateColorAsState(
        targetValue = if (skip) skipBackgroundColor else backBackgroundColor,
        label = "ColorAnimation"
    )

    // Text composable - defined once
    val skipTextComposable: @Composable () -> Unit = {
        Text(
            text = skipText,
            color = textColor,
            fontSize = buttonFontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = interFont,
            letterSpacing = buttonTextLetterSpacing,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
    }

    // A subcompose layout is needed because the pill width depends on the label's measured width,
    // which is only known during measurement.
    SubcomposeLayout { constraints ->
        // Measure text first
        val textMeasurable = subcompose("skipText", skipTextComposable)
        // Empty `Constraints()` are unbounded, so the label reports its natural one-line width
        // whatever the parent allows; this placeable is never placed, only read for its width.
        val textPlaceable = textMeasurable[0].measure(Constraints())

        // Build content with the selected values and the same text composable
        val contentMeasurable = subcompose("content") {
            // Select values based on skip state
            val (shape, description, width) = if (skip) {
                // The pill width is the label plus padding on both sides: for example, a 40dp
                // label with 16dp `textPadding` gives a 72dp button.
                Triple(
                    RoundedCornerShape(cornerRadius),
                    "Skip onboarding",
                    textPlaceable.width.toDp() + textPadding * 2
                )
            } else {
                Triple(
                    CircleShape,
                    "Next page",
                    size
                )
            }

            // The slot key "content" stays the same across passes, so this animation keeps its
            // state and slides between `size` and the pill width instead of jumping.
            val buttonWidth by animateDpAsState(targetValue = width)

            // Only the width changes between states, and the height stays at `size`; the caller's
            // modifier comes before height and width, so these two calls take precedence over any
            // size it sets.
            Button(
                modifier = modifier
                    .height(size)
                    .width(buttonWidth),
                elevation = null,
                shape = shape,
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(backgroundColor = containerColor),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The horizontal padding here matches the `textPadding * 2` added to the width, so
                // the label fits exactly at its measured size.
                if (skip) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = textPadding, vertical = 0.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The same label lambda is composed a second time here, separately from
                        // the measuring slot, so the displayed text matches what was measured.
                        skipTextComposable()
                    }
                } else {
                    // The -1 horizontal scale mirrors the arrow, so it faces the opposite way from
                    // the one in `YouOnboardingNextButton`.
                    Image(
                        painter = backIcon,
                        contentDescription = description,
                        modifier = Modifier
                            .height(iconHeight)
                            .width(iconWidth)
                            .scale(-1f, 1f),
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }
            }
        }

        // The button is measured with the incoming constraints, so a parent's limits can clamp the
        // animated width.
        val placeable = contentMeasurable[0].measure(constraints)

        // The layout takes only the button's size; the label measured earlier does not add to it.
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

/**
 * This button is a fixed-size circle with no state, so it does not change shape or colour.
 */
@Composable
fun YouOnboardingNextButton(
    modifier: Modifier = Modifier,
    size: Dp = dimensionResource(R.dimen.you_onboarding_button_size),
    iconWidth: Dp = dimensionResource(R.dimen.you_onboarding_button_icon_width),
    iconHeight: Dp = dimensionResource(R.dimen.you_onboarding_button_icon_height),
    backgroundColor: Color = colorResource(R.color.you_primary),
    iconColor: Color = Color.White,
    useCoil: Boolean = true,
    onClick: () -> Unit
) {
    val nextIcon = rememberPainter(R.drawable.you_right_arrow, useCoil)

    // `size` sets both width and height, which keeps the `CircleShape` a true circle.
    Button(
        modifier = modifier.size(size),
        elevation = null,
        shape = CircleShape,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Unlike the back button's image, this arrow is drawn unmirrored.
        Image(
            painter = nextIcon,
            contentDescription = "Next Page",
            modifier = Modifier.width(iconWidth).height(iconHeight),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}
