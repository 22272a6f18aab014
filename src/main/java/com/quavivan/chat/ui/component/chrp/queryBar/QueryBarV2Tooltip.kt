/*
 * Draws a 300dp brand-coloured tooltip for the query bar. It shows a description supplied by the
 * page and a close icon in its top-right corner. The caller owns three things: the visibility
 * flag, the interaction source and the dismiss action. Dismissal reaches the caller only through
 * the icon's click, because onHide does nothing.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.quavivan.chat.ui.component.tooltip.Tooltip
import com.quavivan.chat.ui.theme.theme
import icons.closeIcon
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.you_model_deepseek

@Composable
fun QueryBarV2Tooltip(
    queryBarHasAtLeastOneCharacter: Boolean,
    interactionSource: MutableInteractionSource,
    tooltipPage: QueryBarV2TooltipPage,
    onDismiss: () -> Unit
) {
    // Visibility follows the caller's flag, so the tooltip appears only when the query bar holds
    // at least one character. Because onHide is empty, any hiding done inside Tooltip triggers no
    // callback here.
    Tooltip(
        modifier = Modifier.width(300.dp),
        // Mirrors the arrow vertically
        caratModifier = Modifier.padding(bottom = 1.dp).graphicsLayer { scaleY = -1f },
        visible = queryBarHasAtLeastOneCharacter,
        offset = IntOffset.Zero,
        backgroundColor = theme.colors.brand,
        anchorAlignment = Alignment.BottomCenter,
        popupAlignment = Alignment.TopCenter,
        onHide = { }
    ) {
        // Box places the text column and the close icon in the same area, so the icon can be
        // aligned over the text.
        Box(Modifier.fillMaxWidth()) {
            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The column centres its children, but this Text fills the width and is
                // start-aligned, so lines wrap across the whole tooltip.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(tooltipPage.descriptionRes),
                    color = theme.colors.foregroundWhitePersistent,
                    textAlign = TextAlign.Start,
                    style = theme.type.bodyXSmall
                )
            }
            // The offset moves the icon 6.5dp right and 6.5dp up, past the box's top-right corner.
            // zIndex keeps it drawn above the text. The click uses the caller's interaction source
            // and shows no indication.
            Image(
                painter = painterResource(closeIcon),
                contentDescription = stringResource(Res.string.you_model_deepseek),
                colorFilter = ColorFilter.tint(theme.colors.foregroundWhitePersistent.copy(alpha = 0.8f)),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(6.5.dp, (-6.5).dp)
                    .zIndex(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onDismiss
                    )
            )
        }
    }
}
