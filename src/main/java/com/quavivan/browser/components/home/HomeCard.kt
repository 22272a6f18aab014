/*
 * Builds a home-screen card by handing HomeBaseCard the caller's modifier, image-loading,
 * close-button and dismiss settings unchanged, then filling it with one padded, full-width column.
 * The column stacks a title, a description and the caller's own content, top to bottom.
 */
package com.quavivan.browser.components.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text

import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * contentAlignment sets the horizontal alignment of the title, the description and the caller's
 * content together. Content runs in the column's scope, so it can use ColumnScope modifiers.
 */
@Composable
fun HomeCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    showClose: Boolean = false,
    onDismiss: () -> Unit = {},
    contentAlignment: Alignment.Horizontal = Alignment.Start,
    useCoil: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // HomeCard never reads showClose, onDismiss or useCoil itself. It only forwards them, so their
    // effect depends on HomeBaseCard.
    HomeBaseCard(
        modifier = modifier,
        useCoil = useCoil,
        showClose = showClose,
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.you_home_onboarding_card_padding))
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = contentAlignment
            ) {
                // The title and description share a text color and font but differ in weight, size
                // and letter spacing.
                Text(
                    text = title,
                    color = colorResource(R.color.you_text_primary),
                    fontSize = textDimensionResource(R.dimen.you_home_onboarding_card_title_font_size),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = interFont,
                    letterSpacing = textDimensionResource(R.dimen.you_home_onboarding_card_title_letter_spacing, true)
                )

                // The top padding separates the description from the title. The bottom padding
                // stays even when content draws nothing, so space remains below the description.
                Text(
                    text = description,
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.you_home_onboarding_card_text_spacer),
                        bottom = dimensionResource(R.dimen.you_home_onboarding_card_content_margin_top)
                    ),
                    color = colorResource(R.color.you_text_primary),
                    fontSize = textDimensionResource(R.dimen.you_home_onboarding_card_description_font_size),
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = textDimensionResource(R.dimen.you_home_onboarding_card_description_letter_spacing, true)
                )

                // Caller content comes last, inside the same padding and alignment as the texts.
                content()
            }
        }
    )
}
