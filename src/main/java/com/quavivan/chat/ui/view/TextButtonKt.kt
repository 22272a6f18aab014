/*
 * Draws a fixed-height, rounded Material button with a themed text label, where the enabled flag
 * picks the border and text colours and also disables clicks.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.theme
import app.resources.Dimens
import dimens.Paddings

/**
 * The caller's modifier is kept and only a fixed height is added to it; hasBorder defaults to
 * true, so an outline shows unless it is turned off.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    label: String,
    isEnabled: Boolean,
    hasBorder: Boolean = true,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(Dimens.buttonCornerRadius)

    // Zero padding on every side removes Button's default content padding, so the label's spacing
    // comes only from Paddings.buttonLabel.
    val contentPadding = PaddingValues(
        start = 0.dp,
        top = 0.dp,
        end = 0.dp,
        bottom = 0.dp
    )

    // With hasBorder true and isEnabled false, the outline takes background2, the same colour as
    // the disabled fill.
    val border = if (hasBorder) {
        BorderStroke(
            width = Dimens.buttonBorderWidth,
            color = if (isEnabled) {
                theme.colors.border3
            } else {
                theme.colors.background2
            }
        )
    } else {
        // A null border makes Button draw no outline.
        null
    }

    // A null elevation removes the shadow.
    Button(
        onClick = onClick,
        modifier = modifier.height(Dimens.buttonHeight),
        enabled = isEnabled,
        elevation = null,
        shape = shape,
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = theme.colors.background1,
            disabledBackgroundColor = theme.colors.background2
        ),
        contentPadding = contentPadding
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The explicit colour sets the label's colour directly instead of leaving it to the
            // button's content colour.
            Text(
                modifier = Modifier.padding(Paddings.buttonLabel),
                text = label,
                color = if (isEnabled) {
                    theme.colors.foreground1
                } else {
                    theme.colors.foregroundDisabled
                },
                style = theme.type.labelSmall
            )
        }
    }
}
