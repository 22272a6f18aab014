/*
 * Renders a home-screen recommendation card that invites the user to add widgets. It reads sizes,
 * strings and one text color from resources, then passes HomeBaseCard a column as its content: a
 * full-width image, followed by a padded, centered column holding a title, a description and a
 * button. The showClose, useCoil and onDismiss parameters go straight through to HomeBaseCard, and
 * onAddWidgets is wired only to the button. The card keeps no state of its own.
 */
package com.quavivan.browser.components.home.recommended

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import coil.compose.AsyncImage

import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeBaseCard
import com.quavivan.browser.components.home.HomeButton
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource

import androidx.compose.ui.res.stringResource

/**
 * Both callbacks are required, while the other parameters have defaults; modifier is applied to
 * the outer HomeBaseCard rather than to the inner columns.
 */
@Composable
fun HomeCustomizationCard(
    modifier: Modifier = Modifier,
    showClose: Boolean = true,
    useCoil: Boolean = true,
    onDismiss: () -> Unit,
    onAddWidgets: () -> Unit
) {
    val titleFontSize = textDimensionResource(R.dimen.you_home_recommendation_card_title_font_size)
    // The letter-spacing lookups pass an extra true argument to textDimensionResource, and the
    // font-size lookups do not.
    val titleLetterSpacing = textDimensionResource(R.dimen.you_home_recommendation_card_title_letter_spacing, true)
    val descriptionFontSize = textDimensionResource(R.dimen.you_home_recommendation_card_description_font_size)
    val descriptionLetterSpacing = textDimensionResource(R.dimen.you_home_recommendation_card_description_letter_spacing, true)
    // One padding value is used for the start, end and bottom of the text column; the top is left
    // to the title's own margin.
    val padding = dimensionResource(R.dimen.you_home_onboarding_card_padding)
    val titleTopMargin = dimensionResource(R.dimen.you_home_customization_card_title_top_margin)
    val buttonTopMargin = dimensionResource(R.dimen.you_home_recommendation_card_button_margin_top)

    val title = stringResource(R.string.you_recommended_home_customization_title)
    val description = stringResource(R.string.you_recommended_home_customization_description)
    val buttonText = stringResource(R.string.you_recommended_home_customization_button)
    // This single color is used for both the title and the description.
    val textColor = colorResource(R.color.you_text_primary)

    HomeBaseCard(
        modifier = modifier,
        useCoil = useCoil,
        showClose = showClose,
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image sits outside the padded column, so it spans the card's full width;
            // FillWidth scales it to that width and keeps its aspect ratio, and the null
            // contentDescription means it has no accessibility label.
            AsyncImage(
                model = R.drawable.you_home_customization,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            // The outer column aligns its children to the start, but this inner column centers the
            // title, description and button.
            Column(
                modifier = Modifier.padding(
                    start = padding,
                    end = padding,
                    bottom = padding
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The top padding here sets the gap between the image and the title.
                Text(
                    text = title,
                    modifier = Modifier.padding(top = titleTopMargin),
                    color = textColor,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFont,
                    letterSpacing = titleLetterSpacing,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = description,
                    color = textColor,
                    fontSize = descriptionFontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = descriptionLetterSpacing,
                    textAlign = TextAlign.Center,
                )

                // The top padding separates the button from the description, and a tap calls
                // onAddWidgets, not onDismiss.
                HomeButton(
                    text = buttonText,
                    onClick = onAddWidgets,
                    modifier = Modifier.padding(top = buttonTopMargin),
                )
            }
        }
    }
}
