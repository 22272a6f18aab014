/*
 * Draws the small square badge on a get-started card: a box of side Dimens.iconPadding, filled
 * with the caller's color, with the icon string centered in it as bodySmall text.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.quavivan.chat.ui.theme.getTheme
import app.resources.ColorToken
import app.resources.Dimens

@Composable
@JvmName("GetStartedIcon")
fun GetStartedIcon(iconString: String, color: Color) {
    // The clip comes before background, so the rectangle fill is cut to the rounded corners of
    // ColorToken.iconShape; swapping the two would paint square corners.
    Box(
        modifier = Modifier
            .size(Dimens.iconPadding)
            .clip(RoundedCornerShape(ColorToken.iconShape))
            .background(color, RectangleShape)
    ) {
        Text(
            text = iconString,
            modifier = Modifier.align(Alignment.Center),
            style = getTheme().type.bodySmall
        )
    }
}
