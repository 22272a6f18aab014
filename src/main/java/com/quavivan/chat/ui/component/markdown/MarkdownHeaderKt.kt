/*
 * Renders a markdown heading by picking the style for its level from the current style set and
 * providing a derived style set to the heading's child elements. In that derived set, the base
 * text style and all six heading styles become the level's style, so inline children render at
 * heading size. Setext styles are merged with it, and line breaks and link definitions are set to
 * null. The inline content read from the composition is provided again around the column of
 * children.
 */
package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import errors.DIException
import markdownrender.ElementsColumn
import markdownlocals.LocalInlineContent
import markdownlocals.LocalSelvaRia
import markdownlocals.ProvideInlineContent
import markdownlocals.ProvideSelvaRia
import app.markdown2.BlockNode
import app.markdown2.H1
import app.markdown2.H2
import app.markdown2.H3
import app.markdown2.H4
import app.markdown2.H5
import app.markdown2.H6
import selvaria.mergeSetextStyle

@Composable
fun MarkdownHeader(
    modifier: Modifier = Modifier,
    element: BlockNode,
) {
    val selvaRia = LocalSelvaRia.current
    val inlineContent = LocalInlineContent.current
    // Only H1 to H6 are accepted. Any other BlockNode throws DIException.
    val headerTypeStyle = when (element) {
        is H1 -> selvaRia.h1
        is H2 -> selvaRia.h2
        is H3 -> selvaRia.h3
        is H4 -> selvaRia.h4
        is H5 -> selvaRia.h5
        is H6 -> selvaRia.h6
        else -> throw DIException() // should NEVER happen!
    }
    // Keyed on both the outer style set and the level style, so the copy is rebuilt only when
    // either changes, not on every recomposition of the heading.
    val headerSelvaRia = remember(selvaRia, headerTypeStyle) {
        selvaRia.copy(
            text = headerTypeStyle,
            lineBreak = null,
            h1 = headerTypeStyle,
            h2 = headerTypeStyle,
            h3 = headerTypeStyle,
            h4 = headerTypeStyle,
            h5 = headerTypeStyle,
            h6 = headerTypeStyle,
            seTextH1 = selvaRia.seTextH1.mergeSetextStyle(headerTypeStyle),
            seTextH2 = selvaRia.seTextH2.mergeSetextStyle(headerTypeStyle),
            linkDefinition = null,
        )
    }
    ProvideSelvaRia(headerSelvaRia) {
        // The inline content captured before the new style scope is handed down unchanged, so
        // children inside the heading get the same value as the surrounding document.
        ProvideInlineContent(inlineContent) {
            ElementsColumn(
                modifier = modifier,
                elements = element.elements,
            )
        }
    }
}
