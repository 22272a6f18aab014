/*
 * Renders a markdown link as a tappable pill sized from its measured text. The title's plain text,
 * or the label's when the title is null, is measured on one line with the link style and padded.
 * The size is remembered until the measurer, content, style or density change. A tap resolves the
 * raw label through the citation map, and a long press goes straight to the caller.
 */
package com.quavivan.chat.ui.component.markdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.utils.noRippleCombinedClickable
import common.margin
import app.markdown2.ContentBlock
import markdownlocals.LocalCitationMap
import markdownlocals.LocalCitationTap
import markdownlocals.LocalSelvaRia
import markdownlocals.ProvideSelvaRia
import selvaria.LinkStyle
import markdownrender.ElementsColumn
import markdownrender.toPlainText
import kotlin.math.max

@Composable
fun MarkdownLink(
    modifier: Modifier = Modifier,
    title: List<ContentBlock>?,
    label: List<ContentBlock>,
    labelRaw: String,
    style: LinkStyle,
    onLongPress: () -> Unit,
) {
    val mdStyle = LocalSelvaRia.current
    val linkMap: Map<String, String> = LocalCitationMap.current
    val chatEvent = LocalCitationTap.current
    val density = LocalDensity.current

    val textMeasurer = rememberTextMeasurer()
    // Pill size: width is never smaller than height, so short labels render as a circle
    val paddingPx = remember(textMeasurer, title, label, style, density) {
        val textSize = textMeasurer.measure(
            text = (title ?: label).toPlainText(),
            style = style.textStyle,
            maxLines = 1,
            density = density,
        ).size
        val padding = style.padding
        with(density) {
            // With 40×16 dp text and 4 dp padding on each side, w is 48 and h is 24, so the width
            // is 48. With an 8 dp wide label, w is 16, so the width becomes 24.
            val w = Dp(textSize.width.toDp().value) + padding.start + padding.end
            val h = Dp(textSize.height.toDp().value) + padding.top + padding.bottom
            Pair(max(w.value, h.value).sp.toDp(), h.value.sp.toDp())
        }
    }

    val widthDp = paddingPx.first
    val heightDp = paddingPx.second

    val padding = style.padding
    val pillModifier = modifier
        .margin(style.margin)
        .width(widthDp)
        .height(heightDp)
        .clip(CircleShape)
        .background(style.backgroundColor)

    // The lookup key is the raw label text, not its plain-text form. A label missing from the map
    // makes the tap do nothing.
    val onPillClick = remember(labelRaw, linkMap, chatEvent, label) {
        {
            val url = linkMap[labelRaw]
            if (url != null) {
                chatEvent(label.toPlainText(), url)
            }
        }
    }

    Box(
        modifier = pillModifier.noRippleCombinedClickable(
            onLongClick = onLongPress,
            onClick = onPillClick,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // The children keep the surrounding markdown style, except that its text style is replaced
        // by the link's.
        ProvideSelvaRia(mdStyle.copy(text = style.textStyle)) {
            ElementsColumn(elements = title ?: label)
        }
    }
}
