/*
 * Builds one recommendation card by reading sizes, strings and a color from resources and passing
 * them, with a one-paragraph body, to RecommendationCard. Three description strings are merged
 * into one AnnotatedString, so they render as a single centered Text instead of three separate
 * ones. showClose, onDismiss and useCoil are passed through unchanged. onNavigate is the only
 * parameter without a default, so every caller must supply it.
 */
package com.quavivan.browser.components.home.recommended

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.bold
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.normal
import com.quavivan.browser.utils.compose.textDimensionResource
import androidx.compose.ui.res.stringResource

@Suppress("LongMethod")
@Composable
fun InternxtCard(
    modifier: Modifier = Modifier,
    showClose: Boolean = true,
    onDismiss: () -> Unit = { },
    useCoil: Boolean = true,
    onNavigate: () -> Unit,
) {
    // One dimension serves as both logoWidth and logoHeight, so the logo box is always square;
    // changing this resource resizes both sides together.
    val logoSize = dimensionResource(R.dimen.you_home_internxt_card_logo_size)
    val titleMarginTop = dimensionResource(R.dimen.you_home_internxt_card_title_margin_top)
    val illustrationHeight = dimensionResource(R.dimen.you_home_internxt_card_clouds_height)
    val descriptionMarginTop = dimensionResource(R.dimen.you_home_internxt_card_description_margin_top)
    // Font size and letter spacing come from the shared recommendation-card dimensions rather than
    // card-specific ones, so editing them also affects other cards that read the same resources.
    val descriptionFontSize = textDimensionResource(R.dimen.you_home_recommendation_card_description_font_size, false)
    val descriptionLetterSpacing = textDimensionResource(R.dimen.you_home_recommendation_card_description_letter_spacing, true)

    val title = stringResource(R.string.you_recommended_internxt_title)
    val descriptionNormal = stringResource(R.string.you_recommended_internxt_description_1)
    val descriptionBold = stringResource(R.string.you_recommended_internxt_description_2)
    val descriptionImportant = stringResource(R.string.you_recommended_internxt_description_3)
    // The parts are appended in the order normal, bold, normal. The space after the first part and
    // before the last one is added here, because the three strings are joined with no other
    // separator.
    val description = AnnotatedString.Builder().apply {
        normal("$descriptionNormal ")
        bold(descriptionBold)
        normal(" $descriptionImportant")
    }.toAnnotatedString()
    val button = stringResource(R.string.you_recommended_internxt_button)
    val descriptionColor = colorResource(R.color.you_text_primary)

    // logoTopMargin is not passed, so the card relies on RecommendationCard's default value for
    // it.
    RecommendationCard(
        modifier = modifier,
        logo = R.drawable.you_internxt_logo,
        logoWidth = logoSize,
        logoHeight = logoSize,
        body = {
            Text(
                text = description,
                modifier = Modifier.padding(top = descriptionMarginTop),
                fontFamily = interFont,
                fontWeight = FontWeight.Normal,
                color = descriptionColor,
                fontSize = descriptionFontSize,
                letterSpacing = descriptionLetterSpacing,
                textAlign = TextAlign.Center,
            )
        },
        background = R.drawable.you_internxt_clouds,
        backgroundHeight = illustrationHeight,
        buttonText = button,
        title = title,
        titleTopMargin = titleMarginTop,
        showClose = showClose,
        onDismiss = onDismiss,
        onNavigate = onNavigate,
        useCoil = useCoil,
    )
}
