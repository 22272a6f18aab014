/*
 * Gives a composable the card look: a 2dp shadow and a 1dp border, both drawn in the same rounded
 * shape.
 */
package com.quavivan.browser.utils.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R

/**
 * Draws a small shadow and a thin border in the card's rounded shape.
 */
@Composable
fun Modifier.roundedBorderWithShadow(
    cornerRadius: Dp = dimensionResource(R.dimen.you_home_onboarding_card_radius),
): Modifier {
    // The two share one shape so the border's corners match the shadow's; the radius defaults to
    // the onboarding card dimension.
    val shape = RoundedCornerShape(cornerRadius)
    return this
        .shadow(elevation = 2.dp, shape = shape)
        .border(width = 1.dp, color = colorResource(R.color.you_border), shape = shape)
}
