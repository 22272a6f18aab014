/*
 * Draws a circular button that shows a drawable icon on a colored background and runs a callback
 * when the icon is tapped.
 */
package com.quavivan.browser.components.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.rememberPainter
import androidx.compose.ui.res.stringResource

/**
 * All parameters have defaults, so a bare call gives a 24dp button whose tap does nothing.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    iconPadding: Dp = 6.dp,
    @DrawableRes icon: Int = R.drawable.you_close,
    @ColorRes iconTint: Int? = null,
    @ColorRes backgroundColor: Int = R.color.you_background_x_button,
    useCoil: Boolean = true,
    onClick: () -> Unit = {}
) {
    val contentDescription = stringResource(R.string.content_description_close_button)
    // useCoil is passed unchanged to rememberPainter.
    val imagePainter: Painter = rememberPainter(icon, useCoil = useCoil)
    // With no tint the icon keeps its own colors, because a null filter is passed to Image.
    val colorFilter = iconTint?.let { ColorFilter.tint(colorResource(id = it)) }

    Surface(
        modifier = modifier
            .size(size),
        shape = CircleShape,
        color = colorResource(id = backgroundColor),
    ) {
        // Padding comes before clickable, so only the inner area reacts to taps. With the
        // defaults, 24dp minus 6dp on each side leaves a 12dp square, and the padded ring around
        // it ignores touches.
        Image(
            painter = imagePainter,
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(iconPadding)
                .clickable(onClick = onClick),
            colorFilter = colorFilter
        )
    }
}
