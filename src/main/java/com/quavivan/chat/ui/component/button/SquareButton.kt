/*
 * Draws a fixed-size rounded-square icon button. The caller's modifier is clipped, bordered, given
 * a faint fill and sized before IconButton receives it. The enabled flag controls the border, the
 * icon tint and whether the button can be clicked. The loading flag only swaps the icon for a
 * spinner, so a loading button stays clickable while enabled. The extra content slot is drawn
 * after either branch, in both states.
 */
package com.quavivan.chat.ui.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.component.agents.uiPrimaryColor
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.NativeIndeterminateLoadingIndicator
import dimens.ButtonDimens
import app.resources.ChipDimens

// Rounded-square icon button; shows a loading indicator instead of the icon while loading.
@Composable
internal fun SquareButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    painter: Painter,
    contentDescription: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    // At 4% alpha the black only slightly darkens whatever lies behind, rather than setting a
    // fixed color.
    val fillColor = Color.Black.copy(alpha = 0.04f)
    val radiusMd = ChipDimens.radiusMd
    // Clipping comes first, so the border, the background and the press feedback all stay inside
    // the same rounded radius.
    val shapedModifier = modifier.clip(RoundedCornerShape(radiusMd))
    val borderWidth = 1.5.dp

    // The border is only visible while the button is enabled.
    val borderColor = if (enabled) getTheme().colors.border2 else Color.Transparent
    val buttonModifier = shapedModifier
        .border(borderWidth, borderColor, RoundedCornerShape(radiusMd))
        .background(fillColor)
        .size(ButtonDimens.spacingMedium)
    // The wrapper lambda is kept across recompositions while the same onClick instance is passed.
    // A new onClick instance creates a new wrapper.
    val onClickAction = remember(onClick) { { onClick() } }

    IconButton(
        onClick = onClickAction,
        modifier = buttonModifier,
        enabled = enabled
    ) {
        if (loading) {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                NativeIndeterminateLoadingIndicator(
                    Modifier.size(20.dp),
                    uiPrimaryColor(),
                    2.dp
                )
            }
        } else {
            val iconModifier = Modifier
                .size(ButtonDimens.iconSize)
            val iconTint = if (enabled) getTheme().colors.foreground1 else getTheme().colors.foregroundDisabled
            // SrcIn keeps the painter's alpha outline and replaces all of its colors with the
            // tint, so a multi-colored icon comes out as one flat color.
            val iconFilter = ColorFilter.tint(
                iconTint,
                BlendMode.SrcIn
            )

            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = iconModifier,
                colorFilter = iconFilter
            )
        }
        // This is drawn after the spinner or icon inside the same slot, so it layers on top of
        // them.
        content()
    }
}
