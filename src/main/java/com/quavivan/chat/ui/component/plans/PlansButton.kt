/*
 * Draws a full-width button of fixed height whose visible fill is an optional Brush, such as a
 * gradient, painted on an inner rounded Box. The Material Button's own fill is made transparent,
 * with no elevation and zero content padding, so the Box covers the whole button. When no brush is
 * given, only the label appears.
 */
package com.quavivan.chat.ui.component.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.theme.getTheme
import dimens.Dimens

@Composable
fun PlansButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    background: Brush? = null,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, so its padding or size constraints limit how wide
    // fillMaxWidth can go.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.buttonHeight),
        elevation = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Clipping comes before the background, so the brush is painted only inside the rounded
        // corners from Dimens.buttonCornerRadius.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(Dimens.buttonCornerRadius))
                .then(
                    if (background != null) {
                        Modifier.background(background)
                    } else {
                        // Adding a plain Modifier leaves the chain unchanged when there is no
                        // brush.
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The Box centres the text block, and TextAlign.Center also centres each line of a
            // label that wraps.
            Text(
                text,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = getTheme().inter,
                textAlign = TextAlign.Center,
            )
        }
    }
}
