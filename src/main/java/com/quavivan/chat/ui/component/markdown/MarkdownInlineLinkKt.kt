/*
 * Renders an inline markdown link either as a citation chip or as styled, clickable link text. The
 * first label child decides which. If it is a Text node matching bracketedTextRegex, the regex's
 * first capture group becomes the chip label, which MarkdownCitation draws with the Brand variant.
 * Otherwise the whole label is flattened to plain text and drawn with the theme link colour and
 * the inline link font settings. Long press calls onLongPress. Double tap passes the label text
 * and the citation-map entry to the copy callback.
 */
package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.quavivan.chat.ui.component.feedback.CitationVariant
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.noRippleCombinedClickable
import markdownrender.toPlainText
import androidx.compose.material3.Text
import markdownlocals.LocalLinkCopy
import markdownlocals.LocalCitationMap
import markdownlocals.LocalSelvaRia
import app.markdown2.Link
import app.markdown2.Text
import app.chat.tasks.AppUtils.bracketedTextRegex

@Composable
fun MarkdownInlineLink(
    modifier: Modifier = Modifier,
    element: Link,
    onLongPress: () -> Unit,
) {
    // An empty label yields null here and takes the placeholder branch, like a label starting with
    // a non-text node. The placeholder is never drawn because the flag is false.
    val (contentBlock, isCitation) = when (val child = element.label.firstOrNull()) {
        is Text -> {
            // Only capture group 1 is kept. With no match, or no such group, the result is null
            // and the link renders as plain text.
            val citationNumber =
                bracketedTextRegex
                    .find(child.text)
                    ?.groupValues
                    ?.getOrNull(1)
            if (citationNumber != null) {
                // The replacement node keeps the child's id but holds only the captured text, so
                // the chip omits whatever the regex matched around the group.
                Text(
                    id = child.id,
                    text = AnnotatedString(text = citationNumber),
                ) to true
            } else {
                child to false
            }
        }
        else -> {
            // Placeholder node when the label does not start with a text node
            Text(
                id = "2147483647",
                text = AnnotatedString(text = ""),
            ) to false
        }
    }
    if (isCitation) {
        MarkdownCitation(
            modifier = modifier,
            title = element.title,
            label = listOf(contentBlock),
            labelRaw = element.labelRaw,
            variant = CitationVariant.Brand,
            onLongClick = onLongPress,
        )
    } else {
        val linkTextStyle = LocalSelvaRia.current.inlineLink.linkStyle
        // Looked up by the raw label. When the map has no entry for it, a double tap does nothing.
        val linkMap = LocalCitationMap.current
        val onLinkCopy = LocalLinkCopy.current
        val linkModifier = modifier.noRippleCombinedClickable(
            onLongClick = onLongPress,
            onDoubleClick = { linkMap[element.labelRaw]?.let { label -> onLinkCopy(element.label.toPlainText(), label) } },
        )
        // Only font size, weight, family and letter spacing come from the link style. The colour
        // always comes from the theme, so a colour set in linkStyle has no effect here.
        val text = AnnotatedString(
            element.label.toPlainText(),
            SpanStyle(
                color = theme.oldColors.link,
                fontSize = linkTextStyle.textStyle.fontSize,
                fontWeight = linkTextStyle.textStyle.fontWeight,
                fontFamily = linkTextStyle.textStyle.fontFamily,
                letterSpacing = linkTextStyle.textStyle.letterSpacing,
            ),
        )
        Text(text, linkModifier)
    }
}
