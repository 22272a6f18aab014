/*
 * Draws parsed MarkdownElements in Compose. Markdown first turns each inline node into a
 * placeholder sized by measuring its text. It then provides the components, link map, tap
 * callback, styles and placeholder map as composition locals. MarkdownElement reads these and
 * hands each element to its component, and the default containers recurse through ElementsColumn.
 * Headings draw their content as ordinary paragraphs, with the current styles copied so that the
 * body text style is the heading's.
 */
package markdownrender

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import app.markdown2.Blockquote
import app.markdown2.Code
import app.markdown2.CodeBlock
import app.markdown2.ContentBlock
import app.markdown2.Divider
import app.markdown2.ElementsBlock
import app.markdown2.H1
import app.markdown2.H2
import app.markdown2.H3
import app.markdown2.H4
import app.markdown2.H5
import app.markdown2.H6
import app.markdown2.Image
import app.markdown2.InlineNode
import app.markdown2.LineBreak
import app.markdown2.Link
import app.markdown2.LinkDefinition
import app.markdown2.ListItem2
import app.markdown2.ListNode
import app.markdown2.Math
import app.markdown2.MathBlock
import app.markdown2.NumberedList
import app.markdown2.Table
import app.markdown2.Text
import markdown.MarkdownElements
import markdown.SelvaRia
import markdownlocals.LocalCitationMap
import markdownlocals.LocalCitationTap
import markdownlocals.LocalInlineContent
import markdownlocals.LocalSelvaRia
import markdownlocals.ProvideInlineContent
import markdownlocals.ProvideSelvaRia

/** The composables that draw each kind of markdown element; unset kinds use the plain defaults. */
class MarkdownComponents(
    val paragraph: @Composable (Text) -> Unit = { DefaultParagraph(it) },
    val code: @Composable (Code) -> Unit = { BasicText(it.code, style = LocalSelvaRia.current.inlineCode.textStyle) },
    val inlineLink: @Composable (Link) -> Unit = { BasicText(it.label.toPlainText(), style = LocalSelvaRia.current.inlineLink.linkStyle.textStyle) },
    val math: @Composable (Math) -> Unit = { BasicText(it.equation, style = LocalSelvaRia.current.inlineMath.textStyle) },
    val blockQuote: @Composable (Blockquote) -> Unit = { ElementsColumn(Modifier.padding(start = LocalSelvaRia.current.blockquote.quoteBarStartMargin), it.elements) },
    val h1: @Composable (H1) -> Unit = { HeadingColumn(it.elements, LocalSelvaRia.current.h1) },
    val h2: @Composable (H2) -> Unit = { HeadingColumn(it.elements, LocalSelvaRia.current.h2) },
    val h3: @Composable (H3) -> Unit = { HeadingColumn(it.elements, LocalSelvaRia.current.h3) },
    val h4: @Composable (H4) -> Unit = { HeadingColumn(it.elements, LocalSelvaRia.current.h4) },
    val h5: @Composable (H5) -> Unit = { HeadingColumn(it.elements, LocalSelvaRia.current.h5) },
    val h6: @Composable (H6) -> Unit = { HeadingColumn(it.elements, LocalSelvaRia.current.h6) },
    val image: @Composable (Image) -> Unit = { BasicText(it.label, style = LocalSelvaRia.current.text) },
    val table: @Composable (Table) -> Unit = { table -> table.cells.forEach { row -> Row { row.forEach { ElementsColumn(Modifier.weight(1f), it.content) } } } },
    val codeBlock: @Composable (CodeBlock) -> Unit = { BasicText(it.code, style = LocalSelvaRia.current.codeBlock.textStyle) },
    val mathBlock: @Composable (MathBlock) -> Unit = { BasicText(it.equation, style = LocalSelvaRia.current.mathBlock.textStyle) },
)

/** The components of the enclosing [Markdown]. */
val LocalMarkdownComponents: ProvidableCompositionLocal<MarkdownComponents> = staticCompositionLocalOf { MarkdownComponents() }

/** The plain text of a parsed label: texts and inline nodes joined, block structure dropped. */
fun List<ContentBlock>.toPlainText(): String = joinToString("") { block ->
    when (block) {
        is Text -> block.text.text
        is Code -> block.code
        is Math -> block.equation
        is Link -> block.label.toPlainText()
        is Image -> block.label.text
        is ElementsBlock -> block.elements.toPlainText()
        is app.markdown2.BlockNode -> block.elements.toPlainText()
        else -> ""
    }
}

@Composable
private fun DefaultParagraph(element: Text) {
    // The text carries placeholder markers keyed by inline node ids, and BasicText fills each one
    // from LocalInlineContent, where Markdown put the measured content under the same id.
    BasicText(element.text, style = LocalSelvaRia.current.text, inlineContent = LocalInlineContent.current)
}

@Composable
private fun HeadingColumn(elements: List<ContentBlock>, style: androidx.compose.ui.text.TextStyle) {
    val selvaRia = LocalSelvaRia.current
    // The copy swaps in the heading's style as the body text style, so the default paragraph,
    // which reads LocalSelvaRia.current.text, draws the heading in it. remember rebuilds the copy
    // only when the outer styles or the heading style change.
    ProvideSelvaRia(remember(selvaRia, style) { selvaRia.copy(text = style) }) { ElementsColumn(elements = elements) }
}

/** Draws one element with the current components. */
@Composable
fun MarkdownElement(element: ContentBlock) {
    // Both locals are read once here and used by every branch, so a nested provider, such as a
    // heading's copied styles, applies to everything drawn below it.
    val components = LocalMarkdownComponents.current
    val style = LocalSelvaRia.current
    // Branches are tried in order, so a type matched earlier never reaches a later one. In the
    // ElementsBlock branch a SETextH1 gets seTextH1's style, and any other element there gets
    // seTextH2's.
    when (element) {
        is Text -> components.paragraph(element)
        is H1 -> components.h1(element)
        is H2 -> components.h2(element)
        is H3 -> components.h3(element)
        is H4 -> components.h4(element)
        is H5 -> components.h5(element)
        is H6 -> components.h6(element)
        is ElementsBlock -> HeadingColumn(element.elements, if (element is app.markdown2.SETextH1) style.seTextH1.textStyle else style.seTextH2.textStyle)
        is Blockquote -> components.blockQuote(element)
        is Image -> components.image(element)
        is Table -> components.table(element)
        is CodeBlock -> components.codeBlock(element)
        is MathBlock -> components.mathBlock(element)
        is Code -> components.code(element)
        is Link -> components.inlineLink(element)
        is Math -> components.math(element)
        is ListNode -> Column(verticalArrangement = Arrangement.spacedBy(style.list.itemSpacing)) {
            // Each item is indented by levelIndent times its level. With a 16 dp indent, a level 2
            // item starts 32 dp in, while the parser's items, all at level 0, get no indent.
            element.items.forEachIndexed { index, item ->
                Row(Modifier.padding(start = style.list.levelIndent * item.level)) {
                    // A numbered entry shows its own number when it is a ListItem2 and its
                    // position plus one otherwise, so a list parsed from "3. a" and "4. b" shows
                    // 3. and 4. Every bulleted entry shows the same dot.
                    val marker = if (element is NumberedList) "${(item as? ListItem2)?.number ?: (index + 1)}." else "•"
                    BasicText(
                        marker,
                        Modifier.padding(start = style.list.markerStartPadding, end = style.list.markerEndPadding),
                        style = style.list.textStyle,
                    )
                    // Item content is its own block list, so nested paragraphs, lists and quotes
                    // recurse here with size animation on.
                    ElementsColumn(elements = item.content)
                }
            }
        }
        is Divider -> HorizontalDivider(thickness = style.divider.thickness, color = style.divider.color)
        is LineBreak -> style.lineBreak?.let { Spacer(Modifier.height(it.height)) }
        is LinkDefinition -> Unit
    }
}

/** Draws [elements] one under the other with the current styles and components; [animated] animates size changes. */
@Composable
fun ElementsColumn(modifier: Modifier = Modifier, elements: List<ContentBlock>, spacing: Dp = Dp.Hairline, animated: Boolean = true) {
    // animateContentSize is added after the caller's modifier, and only when animated is set. The
    // default spacing, Dp.Hairline, is zero, so elements sit with no gap.
    Column(if (animated) modifier.animateContentSize() else modifier, verticalArrangement = Arrangement.spacedBy(spacing)) {
        elements.forEach { MarkdownElement(it) }
    }
}

/**
 * Draws parsed [markdown]: inline nodes are placed in the text at their ids, sized by their text and
 * aligned by [inlineAlignment] (null keeps the style's alignment); a tapped link reports its label
 * text and URL to [onLinkClick]. [lazy] draws the blocks in a lazy column.
 */
@Composable
fun Markdown(
    modifier: Modifier,
    markdown: MarkdownElements,
    components: MarkdownComponents,
    styles: SelvaRia,
    inlineAlignment: (InlineNode) -> PlaceholderVerticalAlign?,
    lazy: Boolean,
    spacing: Dp,
    onLinkClick: (String, String) -> Unit,
) {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The map is rebuilt only when the markdown, components, styles or density change;
    // inlineAlignment is called only during such a rebuild.
    val inlineContent = remember(markdown, components, styles, density) {
        markdown.inlines.associate { node ->
            val (label, textStyle, align) = when (node) {
                is Code -> Triple(node.code, styles.inlineCode.textStyle, styles.inlineCode.inlineAlignment)
                is Link -> Triple(node.label.toPlainText(), styles.inlineLink.linkStyle.textStyle, styles.inlineLink.inlineAlignment)
                is Math -> Triple(node.equation, styles.inlineMath.textStyle, styles.inlineMath.inlineAlignment)
            }
            // The label is measured on one line at the current density, so the size is in whole
            // pixels.
            val size = measurer.measure(label, textStyle, maxLines = 1, density = density).size
            // A link's box also needs its padding and margin on each side: 4 dp padding and 2 dp
            // margin on both sides add 12 dp to the width, which is 24 px at density 2.
            val extra = if (node is Link) {
                val link = styles.inlineLink.linkStyle
                with(density) {
                    Pair(
                        (link.padding.start + link.padding.end + link.margin.start + link.margin.end).toPx(),
                        (link.padding.top + link.padding.bottom + link.margin.top + link.margin.bottom).toPx(),
                    )
                }
            } else {
                Pair(0f, 0f)
            }
            // Placeholder takes text units, so pixels are turned into sp through density and font
            // scale. For example, 100 px at density 2 and font scale 1.5 is about 33.3 sp, which
            // text layout scales back to the same 100 px.
            val placeholder = with(density) {
                Placeholder(
                    (size.width + extra.first).toSp(),
                    (size.height + extra.second).toSp(),
                    inlineAlignment(node) ?: align,
                )
            }
            // The key is the id the parser wrote into the text with appendInlineContent, so each
            // placeholder finds its content. That content draws the node through MarkdownElement
            // and the inline components.
            node.id to InlineTextContent(placeholder) { MarkdownElement(node) }
        }
    }
    // Inline contents compose inside the text drawn below, so components that read
    // LocalCitationMap or LocalCitationTap get this text's links and onLinkClick.
    CompositionLocalProvider(
        LocalMarkdownComponents provides components,
        LocalCitationMap provides markdown.links,
        LocalCitationTap provides onLinkClick,
    ) {
        ProvideSelvaRia(styles) {
            ProvideInlineContent(inlineContent) {
                if (lazy) {
                    // The lazy branch fills the width and keys each item by element id. LazyColumn
                    // needs distinct keys, which a single parse provides by counting ids up.
                    LazyColumn(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing)) {
                        items(markdown.elements, key = { it.id }) { MarkdownElement(it) }
                    }
                } else {
                    // This branch composes every block at once and animates size changes by
                    // default. It does not add fillMaxWidth to the caller's modifier.
                    ElementsColumn(modifier, markdown.elements, spacing)
                }
            }
        }
    }
}
