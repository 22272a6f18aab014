/*
 * Shows a title, a description and a full-width outlined button, stacked and centred, and the
 * button calls onPolicyOpen when clicked. Every colour, string, dimension, font size and letter
 * spacing is read from resources at the top, so the layout below only passes those values along.
 * The description sits inside BoxWithConstraints so that FormattedText gets the real width that is
 * left for it. The button turns off Material elevation and content padding and draws its own
 * outline with an inner Box, so the outline and the background share one rounded shape.
 */
package com.quavivan.browser.components.home.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.FormattedText
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource
import androidx.compose.ui.res.stringResource

@Composable
fun PrivacyPolicyCard(
    onPolicyOpen: () -> Unit,
) {
    val textPrimary = colorResource(R.color.you_text_primary)
    val textSecondary = colorResource(R.color.you_text_secondary)
    val cardBorder = colorResource(R.color.you_black_transparent_15)
    val cardBackground = colorResource(R.color.fx_mobile_layer_color_2)

    val title = stringResource(R.string.you_privacy_policy_card_title)
    val description = stringResource(R.string.you_privacy_policy_card_description)
    val buttonTitle = stringResource(R.string.you_privacy_policy_card_button)

    val horizontalMargin = dimensionResource(R.dimen.home_item_horizontal_margin)
    val cardMarginTop = dimensionResource(R.dimen.you_home_privacy_policy_card_margin_top)
    val cardMarginBottom = dimensionResource(R.dimen.you_home_privacy_policy_card_margin_bottom)
    val descriptionMarginTop = dimensionResource(R.dimen.you_home_privacy_policy_description_margin_top)
    val buttonMarginTop = dimensionResource(R.dimen.you_home_privacy_policy_button_margin_top)
    val buttonHeight = dimensionResource(R.dimen.you_home_privacy_policy_button_height)
    val buttonBorderWidth = dimensionResource(R.dimen.you_home_privacy_policy_button_border_width)

    // The Button and the inner Box border both use this one shape; if only one of them is changed,
    // the corners of the background and the outline stop matching.
    val buttonShape = RoundedCornerShape(
        dimensionResource(R.dimen.you_home_privacy_policy_button_radius)
    )

    val titleFontSize = textDimensionResource(R.dimen.you_home_privacy_policy_title_font_size)
    val descriptionFontSize = textDimensionResource(R.dimen.you_home_privacy_policy_description_font_size)
    val buttonFontSize = textDimensionResource(R.dimen.you_home_privacy_policy_button_font_size)

    // The letter spacings pass typedValue = true, but the font sizes above use the default, so
    // keep that difference when you add more text dimensions.
    val titleLetterSpacing = textDimensionResource(R.dimen.you_home_privacy_policy_title_letter_spacing, typedValue = true)
    val descriptionLetterSpacing = textDimensionResource(R.dimen.you_home_privacy_policy_description_letter_spacing, typedValue = true)
    val buttonLetterSpacing = textDimensionResource(R.dimen.you_home_privacy_policy_button_letter_spacing, typedValue = true)

    // The column pads only the top and the sides; the bottom gap under the card comes from the
    // button's bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = horizontalMargin, top = cardMarginTop, end = horizontalMargin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = textPrimary,
            fontSize = titleFontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = interFont,
            letterSpacing = titleLetterSpacing,
        )
        // maxWidth is the width left inside the column after the horizontal margins, and
        // FormattedText receives it as containerWidth; the description is limited to four lines.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = descriptionMarginTop),
        ) {
            FormattedText(
                text = description,
                containerWidth = maxWidth,
                fontSize = descriptionFontSize,
                weight = FontWeight.Normal,
                letterSpacing = descriptionLetterSpacing,
                color = textSecondary,
                align = TextAlign.Center,
                maxLines = 4,
            )
        }
        // Padding comes before fillMaxWidth and height in the chain, so the margins sit outside
        // the button and buttonHeight sets the height of the button itself. Elevation is zero in
        // the default, pressed and disabled states, so no shadow shows in any state. Zero
        // contentPadding lets the inner Box fill the whole button.
        Button(
            onClick = onPolicyOpen,
            modifier = Modifier
                .padding(top = buttonMarginTop, bottom = cardMarginBottom)
                .fillMaxWidth()
                .height(buttonHeight),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            contentPadding = PaddingValues(0.dp),
            shape = buttonShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = cardBackground,
            ),
        ) {
            // The outline is drawn here and not through Button's border parameter; fillMaxSize
            // together with zero content padding makes it cover the full button area, and
            // buttonShape keeps it on the rounded edges.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        border = BorderStroke(buttonBorderWidth, cardBorder),
                        shape = buttonShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = buttonTitle,
                    color = textPrimary,
                    fontSize = buttonFontSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = interFont,
                    letterSpacing = buttonLetterSpacing,
                )
            }
        }
    }
}
