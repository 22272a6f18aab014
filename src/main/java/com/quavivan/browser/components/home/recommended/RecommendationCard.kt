/*
 * Draws a recommendation card for the home screen inside HomeBaseCard. An optional background
 * image sits at the top, and a centred column over it stacks a logo, a title, content supplied by
 * the caller and a button. Colour and sizes come from resources. The same useCoil flag goes to
 * both painters and to HomeBaseCard.
 */
package com.quavivan.browser.components.home.recommended

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeBaseCard
import com.quavivan.browser.components.home.HomeButton
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * logo and background are resource ids. A null background means no background image is drawn, and
 * backgroundHeight is then ignored. onNavigate handles the button tap, while onDismiss and
 * showClose are passed to HomeBaseCard for its close control.
 */
@Composable
fun RecommendationCard(
    modifier: Modifier = Modifier,
    logo: Int,
    logoWidth: Dp,
    logoHeight: Dp,
    logoTopMargin: Dp = 0.dp,
    background: Int? = null,
    backgroundHeight: Dp = 0.dp,
    title: String,
    titleTopMargin: Dp,
    body: @Composable () -> Unit,
    showClose: Boolean = true,
    onDismiss: () -> Unit = {},
    useCoil: Boolean = true,
    buttonText: String,
    onNavigate: () -> Unit,
) {
    val textColor = colorResource(R.color.you_text_primary)
    // This padding wraps only the column, so the background image still reaches the card's edges.
    val padding = dimensionResource(R.dimen.you_home_onboarding_card_padding)
    val buttonMarginTop = dimensionResource(R.dimen.you_home_recommendation_card_button_margin_top)
    val titleFontSize = textDimensionResource(R.dimen.you_home_recommendation_card_title_font_size)
    val titleLetterSpacing = textDimensionResource(R.dimen.you_home_recommendation_card_title_letter_spacing, true)

    // Both painters are built before HomeBaseCard is composed. The background painter exists only
    // when a background id is given, so the null check below decides whether that image is shown.
    val logoPainter = rememberPainter(logo, useCoil)
    val backgroundPainter = background?.let { rememberPainter(it, useCoil) }

    HomeBaseCard(modifier = modifier, showClose = showClose, onDismiss = onDismiss, useCoil = useCoil) {
        // The background is placed before the column, so the column is drawn over it. Its align
        // call needs a content scope with two-dimensional alignment, which pins it to the top and
        // centres it across the full width.
        if (backgroundPainter != null) {
            Image(
                painter = backgroundPainter,
                contentDescription = null,
                modifier = Modifier
                    .height(backgroundHeight)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
            )
        }
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo's top margin adds to the column padding, so with a padding of 16dp and a
            // logoTopMargin of 8dp the logo starts 24dp below the card's top.
            Image(
                painter = logoPainter,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = logoTopMargin)
                    .width(logoWidth)
                    .height(logoHeight),
            )

            Text(
                modifier = Modifier.padding(top = titleTopMargin),
                text = title,
                color = textColor,
                fontSize = titleFontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = interFont,
                letterSpacing = titleLetterSpacing,
                textAlign = TextAlign.Center,
            )

            // The body sits between the title and the button and adds no spacing of its own, so
            // the caller sets any gaps.
            body()

            HomeButton(
                modifier = Modifier.padding(top = buttonMarginTop),
                text = buttonText,
                onClick = onNavigate,
            )
        }
    }
}
