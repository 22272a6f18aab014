/*
 * Wraps caller content in a Material card with a rounded border and shadow, and can overlay a
 * close button in its top-end corner. The horizontal and bottom margins go on the modifier before
 * the border, so they space the card from its neighbours rather than padding its inside. Content
 * is drawn first and the close button after it in the same Box, so the button is drawn above the
 * content.
 */
package com.quavivan.browser.components.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.CloseButton
import com.quavivan.browser.utils.compose.roundedBorderWithShadow

/**
 * Every default size and colour is read from resources, so callers pass only what differs.
 * cardInnerPadding insets only the close button and never the content.
 */
@Composable
fun HomeBaseCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(R.color.fx_mobile_layer_color_2),
    horizontalMargin: Dp = dimensionResource(R.dimen.home_item_horizontal_margin),
    bottomMargin: Dp = dimensionResource(R.dimen.home_item_bottom_margin),
    cardRadius: Dp = dimensionResource(R.dimen.you_home_onboarding_card_radius),
    cardInnerPadding: Dp = dimensionResource(R.dimen.you_home_onboarding_card_padding),
    useCoil: Boolean = true,
    showClose: Boolean = true,
    onDismiss: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Card(
        modifier = modifier
            .padding(
                start = horizontalMargin,
                end = horizontalMargin,
                bottom = bottomMargin
            )
            .roundedBorderWithShadow(),
        shape = RoundedCornerShape(cardRadius),
        backgroundColor = backgroundColor
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            content()
            // When showClose is false, onDismiss and useCoil have no effect.
            if (showClose) {
                CloseButton(
                    modifier = Modifier
                        .padding(top = cardInnerPadding, end = cardInnerPadding)
                        .align(Alignment.TopEnd),
                    useCoil = useCoil,
                    onClick = onDismiss
                )
            }
        }
    }
}
