package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.quavivan.chat.ui.component.feedback.CitationVariant
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.noRippleCombinedClickable
import common.toPlainLabel
import markdownlocals.LocalLinkCopy
import markdownlocals.LocalLinkMap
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
    // Only the first label child decides. A Text child whose text matches bracketedTextRegex
    // becomes a citation showing just capture group 1, and it keeps the child's id.
    val (contentBlock, isCitation) = when (val child = element.label.firstOrNull()) {
        is Text -> {
            val citationNumber =
                bracketedTextRegex
                    .find(child.text)
                    ?.groupValues
                    ?.getOrNull(1)
            if (citationNumber != null) {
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
    // A single-link citation is passed as a one-item list with the Brand variant. Long press
    // reaches onLongPress in both branches.
    if (isCitation) {
        MarkdownCitation(
            modifier = modifier,
            title = element.title,
            citations = listOf(contentBlock),
            labelRaw = element.labelRaw,
            variant = CitationVariant.Brand,
            onLongPress = onLongPress,
        )
    } else {
        val linkTextStyle = LocalSelvaRia.current.inlineLink.textStyle
        val linkMap = LocalLinkMap.current
        val onLinkCopy = LocalLinkCopy.current
        // Double tap copies only when labelRaw has an entry in the link map. Otherwise it does
        // nothing.
        val linkModifier = modifier.noRippleCombinedClickable(
            onLongClick = onLongPress,
            onDoubleClick = { linkMap[element.labelRaw]?.let { label -> onLinkCopy(element.label.toPlainLabel(), label) } },
        )
        // Only size, weight, family and letter spacing come from the link style. The color is
        // always the theme's link color.
        val text = AnnotatedString(
            element.label.toPlainLabel(),
            SpanStyle(
                color = theme.oldColors.link,
                fontSize = linkTextStyle.style.fontSize,
                fontWeight = linkTextStyle.style.fontWeight,
                fontFamily = linkTextStyle.style.fontFamily,
                letterSpacing = linkTextStyle.style.letterSpacing,
            ),
        )
        K.c(text, linkModifier)
    }
}
