/*
 * Draws an accent-colored clickable surface with a centered, localized label and a small glint
 * icon near the label's top-end corner, and passes onGetYouPro to it as the click handler. The
 * label text, text style and density are read first and given to a text measurer. Its result sets
 * the icon's offset, so the glint follows the label's rendered size across locales and font sizes.
 * The offset is cached with remember and is computed again only when one of those four keys
 * changes.
 */
package com.quavivan.chat.ui.component.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.times
import shared.generated.resources.Res
import shared.generated.resources.glint
import shared.generated.resources.glint_description
import androidx.compose.ui.text.rememberTextMeasurer
import widgets.styledSlider
import app.resources.CornerDimens
import app.resources.InsetDimens
import app.resources.strings.LocaleState
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun GetYouProButton(
    modifier: Modifier = Modifier,
    onGetYouPro: () -> Unit,
) {
    // This same string and the style below are both measured and drawn, so the offset matches what
    // appears on screen.
    val text = stringResource(LocaleState.getYouProButtonText.value)
    val measurer = rememberTextMeasurer()
    val style: TextStyle = getTheme().oldType.lumenTitle
    val density = LocalDensity.current

    // Offsets the glint icon from the label's center toward its top-end corner
    val glintOffset = remember(measurer, style, text, density) {
        val result = measurer.measure(text = text, style = style)
        val glintSize = InsetDimens.glintSize

        // The Box centers both children, so this offset is measured from the label's center. For
        // example, a 100 dp by 20 dp label with a 10 dp glint gives x = 2 + 50 = 52 and y = 3 - 10
        // = -7. That places the icon's center 2 dp past the right edge and 3 dp below the top
        // edge.
        DpOffset(
            x = 0.2f * glintSize + density.run { result.size.width.toDp() } / 2f,
            y = glintSize * 0.3f - density.run { result.size.height.toDp() } / 2f,
        )
    }

    styledSlider(
        onClick = onGetYouPro,
        modifier = modifier,
        shape = RoundedCornerShape(CornerDimens.getYouProButtonRadius),
        color = getTheme().oldColors.accent,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // With fillMaxWidth, padding and then wrapContentSize, the text fills the padded width
            // and is centered inside it, which also sets the Box's width.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = InsetDimens.buttonHorizontalPadding)
                    .wrapContentSize(Alignment.Center),
                style = style,
                color = getTheme().oldColors.textOnPrimary,
            )

            // The icon is declared after the text, so it is drawn on top where the two overlap.
            // The offset moves only where the icon is placed and does not change the Box's
            // measured size.
            Icon(
                painter = painterResource(Res.drawable.glint),
                contentDescription = stringResource(Res.string.glint_description),
                modifier = Modifier
                    .size(InsetDimens.glintSize)
                    .offset(glintOffset.x, glintOffset.y),
                tint = getTheme().oldColors.textOnPrimary,
            )
        }
    }
}
