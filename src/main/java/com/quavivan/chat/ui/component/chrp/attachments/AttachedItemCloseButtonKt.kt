/*
 * Draws a small circular close button pinned to the top-end corner of the enclosing Box, with a
 * themed border, a themed background and a tinted close icon centred inside it. Tapping it calls
 * the supplied onClick. Because it is declared on BoxScope, it can only be called inside a Box,
 * and it relies on that Box for the align modifier.
 */
package com.quavivan.chat.ui.component.chrp.attachments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.quavivan.chat.ui.theme.theme
import dimens.AttachedItemDimens
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import palette.tintColor
import resources.ICON_CLOSE
import resources.Res
import resources.ic_close

/**
 * The caller's modifier goes first, so it wraps all the built-in styling, and its own size or
 * padding adds to the fixed button geometry rather than replacing it.
 */
@Composable
fun BoxScope.AttachedItemCloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {

    val icon = vectorResource(Res.drawable.ic_close)
    val contentDescription = stringResource(Res.string.ICON_CLOSE)

    // Order matters here: padding comes before size, so the offset pushes the circle inward from
    // the corner without shrinking it. Clip comes before border and background, so both are drawn
    // as circles. Clickable comes after padding, so the offset gap does not respond to taps.
    Box(modifier
        .align(Alignment.TopEnd)
        .padding(
            top = AttachedItemDimens.closeButtonOffset,
            end = AttachedItemDimens.closeButtonOffset
        )
        .size(AttachedItemDimens.closeButtonSize)
        .clip(CircleShape)
        .border(
            BorderStroke(AttachedItemDimens.closeButtonBorderWidth, theme.colors.border1),
            CircleShape
        )
        .background(theme.colors.background1)
        .clickable(onClick = onClick)
        ,
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.None draws the vector at its own size, centred in the closeIconSize box,
        // rather than stretching it.
        Image(
            icon,
            contentDescription,
            modifier = Modifier
                .size(AttachedItemDimens.closeIconSize),
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(tintColor(0))
        )
    }

}
