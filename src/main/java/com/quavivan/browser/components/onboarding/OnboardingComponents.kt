/*
 * Renders a full-width onboarding action button whose height, corner radius, font size and line
 * height all come from dimension resources, with colors supplied by the caller. The label is
 * centered vertically by hand rather than by the button's own padding, so each instance keeps the
 * fixed height whatever the font metrics.
 */
package com.quavivan.browser.components.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource

@Composable
fun OnboardingButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textColor: Color,
    onClick: () -> Unit,
) {
    val height = dimensionResource(id = R.dimen.you_onboarding_revamp_button_height)
    val radius = dimensionResource(id = R.dimen.you_onboarding_revamp_button_radius)
    val fontSize = textDimensionResource(
        id = R.dimen.you_onboarding_revamp_button_font_size,
    )
    val fontWeight = FontWeight.SemiBold
    val lineHeight = textDimensionResource(
        id = R.dimen.you_onboarding_revamp_button_line_height,
    )

    // Elevation is null, so the button draws no shadow. A transparent background from the caller
    // then shows only the label. The fixed height and fillMaxWidth mean the caller's modifier can
    // add constraints but comes first in the chain.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        elevation = null,
        shape = RoundedCornerShape(radius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // Content padding is zero, so the Text first stretches to the full button height with
        // fillMaxHeight. wrapContentHeight then shrinks it back to its measured height and centers
        // it. For example, a 20dp line in a 48dp button sits 14dp from the top.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(Alignment.CenterVertically),
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = interFont,
            lineHeight = lineHeight,
        )
    }
}
