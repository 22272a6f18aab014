/*
 * Renders a clickable accent-filled button with a white label and a small glint icon placed near
 * the label's top-right corner. The label is measured once, and its pixel size is turned into dp
 * with the current density. The resulting offset is cached until the measurer, style, text or
 * density changes. Both children sit centered in a full-size Box, so the icon's offset is counted
 * from the center, not from a corner.
 */
package com.quavivan.chat.ui.component.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpOffset
import com.quavivan.chat.ui.theme.getTheme
import app.resources.ColorToken
import dimens.Dimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import shared.generated.resources.Res
import shared.generated.resources.get_pro
import shared.generated.resources.glint
import shared.generated.resources.glint_description
import widgets.styledSlider
import androidx.compose.ui.unit.dp

// Uses the theme's accent color as the background.
@Composable
fun GetYouProButtonNullStateV4(
    modifier: Modifier = Modifier,
    onGetYouPro: () -> Unit
) {
    // The same string is both measured and drawn, so the glint offset always matches the label
    // that is actually shown.
    val text = stringResource(Res.string.get_pro)
    val textMeasurer = rememberTextMeasurer()
    val style = getTheme().type.labelXSmall
    val density = LocalDensity.current
    // Places the glint icon near the top-right corner of the measured label.
    val glintOffset = remember(textMeasurer, style, text, density) {
        // Measuring returns pixels. For example, an 80x20 px label at density 2 becomes 40x10 dp,
        // so the offset is (20dp + inset, -5dp + inset).
        val size = textMeasurer.measure(text, style).size
        // The inset is a fixed fraction of Dimens.spacing. It is added to both axes, so it pushes
        // the icon further right and pulls it slightly down from the exact corner.
        val inset = Dimens.spacing * 0.45833334f
        with(density) {
            DpOffset(size.width.toDp() / 2 + inset, -size.height.toDp() / 2 + inset)
        }
    }

    styledSlider(
        onClick = onGetYouPro,
        modifier = modifier,
        shape = RoundedCornerShape(ColorToken.radius),
        color = getTheme().oldColors.accent,
        border = null,
        elevation = 0.dp,
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    color = getTheme().colors.foregroundWhitePersistent,
                    style = style
                )
                // The offset moves where the icon is drawn without changing its layout slot, so
                // the centered label does not shift.
                Icon(
                    painter = painterResource(Res.drawable.glint),
                    modifier = Modifier
                        .size(Dimens.spacing)
                        .offset(
                            glintOffset.x,
                            glintOffset.y,
                        ),
                    contentDescription = stringResource(Res.string.glint_description),
                    tint = getTheme().oldColors.textOnPrimary,
                )
            }
        }
    )
}
