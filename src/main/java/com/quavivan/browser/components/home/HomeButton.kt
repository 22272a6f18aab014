/*
 * Draws a full-width Material button with semibold Inter text, sized and coloured from resources
 * unless the caller overrides them. The font size and letter spacing are read through
 * textDimensionResource, and the height falls back to a dimension resource when no override is
 * given.
 */
package com.quavivan.browser.components.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource

@Composable
fun HomeButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = colorResource(R.color.you_primary),
    textColor: Color = Color.White,
    heightOverride: Dp? = null,
    onClick: () -> Unit
) {
    val fontSize = textDimensionResource(R.dimen.you_home_button_font_size)
    // Letter spacing is read with typedValue = true, while the font size keeps the
    // textDimensionResource default.
    val letterSpacing = textDimensionResource(R.dimen.you_home_button_letter_spacing, typedValue = true)
    // A null heightOverride uses the resource height, while passing 40.dp makes the button 40dp
    // tall whatever the resource holds.
    val buttonHeight = heightOverride ?: dimensionResource(R.dimen.you_home_button_height)

    // Height and full width are appended after the caller's modifier, and only the background
    // colour is customised here.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(buttonHeight)
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.you_home_button_radius)),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        elevation = ButtonDefaults.elevation()
    ) {
        // textColor is set on the Text itself, so it replaces the content colour the Button would
        // otherwise supply.
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = interFont,
            letterSpacing = letterSpacing
        )
    }
}
