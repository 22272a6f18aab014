/*
 * Builds a recommendation card whose body is two stacked, centered Texts: a highlight line in the
 * card's own color, then a plain description line. Logo width, logo height, logo top margin and
 * title margin each come from their own dimension resource. Those values go to RecommendationCard
 * together with the strings and the pass-through flags. Unlike InternxtCard, it supplies no
 * background drawable or backgroundHeight, and it does set logoTopMargin. The call therefore
 * depends on RecommendationCard's defaults for the background parameters.
 */
package com.quavivan.browser.components.home.recommended

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource
import androidx.compose.ui.res.stringResource

@Suppress("LongMethod")
@Composable
fun ProtonCard(
    modifier: Modifier = Modifier,
    showClose: Boolean = true,
    onDismiss: () -> Unit = { },
    useCoil: Boolean = true,
    onNavigate: () -> Unit,
) {
    // Width and height are read from separate dimensions, so the logo box can be non-square,
    // unlike the single logoSize used in InternxtCard.
    val logoWidth = dimensionResource(R.dimen.you_home_proton_card_logo_width)
    val logoHeight = dimensionResource(R.dimen.you_home_proton_card_logo_height)
    val logoMarginTop = dimensionResource(R.dimen.you_home_proton_card_logo_margin_top)
    val titleMarginTop = dimensionResource(R.dimen.you_home_proton_card_title_margin_top)
    // Each text line gets its own top padding: the highlight is offset from the title, and the
    // description is offset from the highlight.
    val descriptionHighlightMarginTop = dimensionResource(R.dimen.you_home_proton_card_description_highlight_margin_top)
    val descriptionMarginTop = dimensionResource(R.dimen.you_home_proton_card_description_margin_top)
    val descriptionHighlightFontSize = textDimensionResource(R.dimen.you_home_proton_card_description_highlight_font_size, false)
    val descriptionFontSize = textDimensionResource(R.dimen.you_home_proton_card_description_font_size, false)
    // The highlight and description lines share this one letter spacing value even though their
    // font sizes differ.
    val descriptionLetterSpacing = textDimensionResource(R.dimen.you_home_proton_card_description_letter_spacing, true)

    // protonColor tints only the highlight line. textColor uses the same color resource that
    // InternxtCard applies to its description.
    val protonColor = colorResource(R.color.you_proton_primary_color)
    val textColor = colorResource(R.color.you_text_primary)

    val title = stringResource(R.string.you_recommended_proton_title)
    val highlight = stringResource(R.string.you_recommended_proton_description_highlight)
    val description = stringResource(R.string.you_recommended_proton_description)
    val button = stringResource(R.string.you_recommended_proton_button)

    // background and backgroundHeight are omitted, so whatever RecommendationCard uses by default
    // for them applies here. The body lambda places the highlight line first and the description
    // line second.
    RecommendationCard(
        modifier = modifier,
        logo = R.drawable.you_proton_logo,
        logoWidth = logoWidth,
        logoHeight = logoHeight,
        logoTopMargin = logoMarginTop,
        title = title,
        titleTopMargin = titleMarginTop,
        body = {
            Text(
                text = highlight,
                modifier = Modifier.padding(top = descriptionHighlightMarginTop),
                fontFamily = interFont,
                fontWeight = FontWeight.SemiBold,
                color = protonColor,
                fontSize = descriptionHighlightFontSize,
                letterSpacing = descriptionLetterSpacing,
                textAlign = TextAlign.Center,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = descriptionMarginTop),
                fontFamily = interFont,
                fontWeight = FontWeight.Normal,
                color = textColor,
                fontSize = descriptionFontSize,
                letterSpacing = descriptionLetterSpacing,
                textAlign = TextAlign.Center,
            )
        },
        showClose = showClose,
        onDismiss = onDismiss,
        onNavigate = onNavigate,
        buttonText = button,
        useCoil = useCoil,
    )
}
