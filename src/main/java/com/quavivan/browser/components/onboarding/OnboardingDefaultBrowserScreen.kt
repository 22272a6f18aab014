/*
 * Lays out the onboarding step that offers to make the app the default browser, as one vertically
 * stacked Column on the primary background color. From top to bottom it shows a fixed top gap, the
 * logo, a flexible gap, a centered title and description, another flexible gap, and two
 * OnboardingButtons. The filled accent button forwards to openDefaultBrowserDialog and the
 * transparent one forwards to onContinue. All sizes, colors and strings are read from resources on
 * each composition. The caller supplies only the two callbacks, an optional modifier and the
 * useCoil flag, which is passed through to rememberPainter for the logo.
 */
package com.quavivan.browser.components.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * Both callbacks are required and are handed to the buttons unchanged. This composable keeps no
 * state of its own, so any result of the dialog or the continue action has to be handled by the
 * caller.
 */
@Composable
fun OnboardingDefaultBrowserScreen(
    modifier: Modifier = Modifier,
    useCoil: Boolean = true,
    openDefaultBrowserDialog: () -> Unit,
    onContinue: () -> Unit,
) {
    val horizontalPadding = dimensionResource(id = R.dimen.you_onboarding_revamp_horizontal_padding)
    // Text padding is applied inside the Column's own horizontal padding, so the two add up. The
    // title and description are inset by horizontalPadding plus this value, while the buttons span
    // only horizontalPadding from each edge.
    val textHorizontalPadding = dimensionResource(
        id = R.dimen.you_onboarding_revamp_text_additional_horizontal_padding,
    )
    val spacingTop = dimensionResource(id = R.dimen.you_onboarding_revamp_browser_spacing_top)
    val spacing = dimensionResource(id = R.dimen.you_onboarding_revamp_browser_spacing)
    val spacingText = dimensionResource(id = R.dimen.you_onboarding_revamp_browser_spacing_text)

    val logoWidth = dimensionResource(id = R.dimen.you_onboarding_revamp_browser_logo_width)
    val logoHeight = dimensionResource(id = R.dimen.you_onboarding_revamp_browser_logo_height)

    val titleFontSize = textDimensionResource(
        id = R.dimen.you_onboarding_revamp_browser_title_font_size,
    )
    val titleFontWeight = FontWeight.Medium
    val titleLineHeight = textDimensionResource(
        id = R.dimen.you_onboarding_revamp_browser_title_line_height,
    )

    val descriptionFontSize = textDimensionResource(
        id = R.dimen.you_onboarding_revamp_browser_description_font_size,
    )
    val descriptionFontWeight = FontWeight.Medium
    val descriptionLineHeight = textDimensionResource(
        id = R.dimen.you_onboarding_revamp_browser_description_line_height,
    )

    val accentBlue = colorResource(id = R.color.you_3_accent_blue)
    val primaryText = colorResource(id = R.color.you_3_ui_primary)
    val secondaryText = colorResource(id = R.color.you_3_ui_secondary)
    val tertiaryText = colorResource(id = R.color.you_3_ui_tertiary)
    val primaryBackground = colorResource(id = R.color.you_3_background_primary)

    val title = stringResource(id = R.string.you_onboarding_revamp_browser_title)
    val description = stringResource(id = R.string.you_onboarding_revamp_browser_description)
    val positiveText = stringResource(id = R.string.you_onboarding_revamp_browser_button_positive)
    val negativeText = stringResource(id = R.string.you_onboarding_revamp_browser_button_negative)
    val logoDescription = stringResource(id = R.string.you_logo_description)

    val logoImageResId = R.drawable.you_logo_chat
    // The useCoil flag is forwarded to rememberPainter together with the drawable id, and the
    // painter it returns is the only source of the logo image.
    val logo = rememberPainter(logoImageResId, useCoil)

    // Background is applied before padding, so the primary background color also fills the
    // horizontal padding strips rather than only the inner content area.
    Column(
        modifier = modifier
            .background(primaryBackground)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(spacingTop))

        Image(
            painter = logo,
            contentDescription = logoDescription,
            modifier = Modifier
                .width(logoWidth)
                .height(logoHeight),
        )

        // This weighted spacer and the one after the description share the leftover height
        // equally, which centers the text block between the logo and the buttons. For example,
        // 200dp of spare height gives each spacer 100dp and pushes the buttons to the bottom.
        Spacer(modifier = Modifier.weight(1.0f))

        Text(
            text = title,
            modifier = Modifier.padding(horizontal = textHorizontalPadding),
            color = primaryText,
            fontSize = titleFontSize,
            fontWeight = titleFontWeight,
            fontFamily = interFont,
            textAlign = TextAlign.Center,
            lineHeight = titleLineHeight,
        )

        Spacer(modifier = Modifier.height(spacingText))

        Text(
            text = description,
            modifier = Modifier.padding(horizontal = textHorizontalPadding),
            color = secondaryText,
            fontSize = descriptionFontSize,
            fontWeight = descriptionFontWeight,
            fontFamily = interFont,
            textAlign = TextAlign.Center,
            lineHeight = descriptionLineHeight,
        )

        Spacer(modifier = Modifier.weight(1.0f))

        // The default modifier is used, so the button's fillMaxWidth fills the Column width left
        // after horizontalPadding.
        OnboardingButton(
            text = positiveText,
            color = accentBlue,
            textColor = Color.White,
            onClick = openDefaultBrowserDialog,
        )
        Spacer(modifier = Modifier.height(spacing))
        // The secondary action uses a transparent background with tertiary text color. It
        // therefore reads as a text link while keeping the same height and tap area as the primary
        // button.
        OnboardingButton(
            text = negativeText,
            color = Color.Transparent,
            textColor = tertiaryText,
            onClick = onContinue,
        )
        // The trailing spacer repeats the gap between the buttons below the last one, keeping it
        // the same distance from the bottom edge.
        Spacer(modifier = Modifier.height(spacing))
    }
}
