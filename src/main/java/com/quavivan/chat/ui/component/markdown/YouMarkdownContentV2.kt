/*
 * Parses a markdown string, drops its top-level line breaks and draws the result through the
 * Markdown renderer with app-specific styles and per-element composables. The parser and the table
 * sizes are created once and kept while the composable stays in composition. Theme-based styles
 * are rebuilt only when the theme changes, and the text is parsed again only when it changes. The
 * caller's callbacks reach the elements by capture: long presses go to inline links, tap and retry
 * handlers go to images, and the URL from the renderer's trailing callback goes to
 * onCitationClicked. getMarkdownInlineContentAlignment tells the renderer where each inline
 * placeholder sits in its line.
 */
package com.quavivan.chat.ui.component.markdown

import app.chat.AppConfig
import app.chat.tasks.AppUtils
import app.markdown2.Code
import app.markdown2.InlineNode
import app.markdown2.LineBreak
import app.markdown2.Link
import app.markdown2.Math
import app.markdown2.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import dimens.Dimens
import markdown.MarkdownElementsParser
import markdown.SelvaRia
import markdownrender.Markdown
import markdownrender.MarkdownComponents
import selvaria.CodeBlockStyle
import selvaria.ImageStyle
import selvaria.InlineCodeStyle
import selvaria.InlineLinkStyle
import selvaria.LinkStyle
import selvaria.ListStyle
import spacing.EdgeInsets

/**
 * Renders [text] as markdown with the app's text styles and element components.
 */
@Composable
fun YouMarkdownContentV2(
    modifier: Modifier = Modifier,
    text: String,
    onCitationClicked: (String) -> Unit,
    onImageClicked: (String) -> Unit,
    onLongPress: () -> Unit,
    onTryAgain: () -> Unit,
) {
    // Remembered with no key, so one config instance lives as long as this composable stays in
    // composition.
    val parserConfig = remember { AppConfig() }
    // Keyed on the config, so the parser is built once and reused by the parse step below.
    val parser = remember(parserConfig) { MarkdownElementsParser(parserConfig) }

    // Read on every recomposition; it is the key that decides when the styles block below is
    // rebuilt.
    val theme = getTheme()
    // No key, so the dimension is read once and later changes to it are not picked up here.
    val maxTableCellWidth = remember { Dimens.tableMaxCellWidth }
    // Built once and shared by the cell measurement padding, the cell modifier and the
    // content-width value below.
    val tableCellPadding = remember {
        EdgeInsets(
            Dimens.tableCellPaddingHorizontal,
            Dimens.tableCellPaddingHorizontal,
            Dimens.tableCellPaddingVertical,
            Dimens.tableCellPaddingVertical,
        )
    }
    // Width left for an image inside a table cell once the cell padding is taken off
    val tableCellContentWidth = remember { maxTableCellWidth - tableCellPadding.top - tableCellPadding.bottom }

    // Rebuilt only when the theme key changes; it also captures the remembered cell padding and
    // content width, which stay fixed.
    val styles = remember(theme) {
        // Used only as the base for the table style, so any table setting not overridden in the
        // copy keeps its default value.
        val defaultStyles = SelvaRia()
        // In cellModifier, a table with 3 columns and 2 rows rounds (0,0) at topStart, (2,0) at
        // topEnd, (0,1) at bottomStart and (2,1) at bottomEnd, while a 1x1 table rounds all four
        // corners of its single cell. The border and background are drawn over the whole clipped
        // cell, and padding is applied after them, so only the content is inset and then pinned to
        // the top-start corner.
        SelvaRia(
            text = theme.type.paragraphMedium,
            inlineLink = InlineLinkStyle(
                LinkStyle(
                    theme.type.paragraphMedium,
                    theme.oldColors.grayscalePrimary,
                    EdgeInsets(2.dp, 2.dp, 2.5.dp, 2.5.dp),
                    EdgeInsets(1.dp, 1.dp, 1.5.dp, 1.5.dp),
                ),
                PlaceholderVerticalAlign.TextBottom,
            ),
            list = ListStyle(theme.type.paragraphMedium, 5.dp, 5.dp, 5.dp, 5.dp),
            h1 = theme.type.headingMedium,
            h2 = theme.type.headingSmall,
            h3 = theme.type.labelLarge,
            h4 = theme.type.labelMedium,
            h5 = theme.type.labelSmall,
            h6 = theme.type.labelXSmall,
            inlineCode = InlineCodeStyle(theme.type.paragraphMedium.copy(fontFamily = theme.robotoMono), borderColor = Color.Unspecified),
            codeBlock = CodeBlockStyle(
                theme.type.paragraphMedium.copy(fontFamily = theme.robotoMono),
                Color.Transparent,
                5.dp,
                5.dp,
            ),
            table = defaultStyles.table.copy(
                textStyle = theme.type.bodySmall,
                imageStyle = ImageStyle(
                    tableCellContentWidth,
                    tableCellContentWidth,
                    ContentScale.Crop,
                    Alignment.Center,
                ),
                cellMeasurementPadding = { _, _ -> tableCellPadding },
                cellModifier = { column, row, columnCount, rowCount, hasHeader ->
                    val isLastColumn = column == columnCount - 1
                    val isTopEnd = isLastColumn && row == 0
                    val isBottomStart = column == 0 && row == rowCount - 1
                    val isBottomEnd = isLastColumn && row == rowCount - 1
                    // Only the outer corner cells get rounded corners
                    val shape = RoundedCornerShape(
                        topStart = if (column == 0 && row == 0) Dimens.tableCornerRadius else 0.dp,
                        topEnd = if (isTopEnd) Dimens.tableCornerRadius else 0.dp,
                        bottomEnd = if (isBottomEnd) Dimens.tableCornerRadius else 0.dp,
                        bottomStart = if (isBottomStart) Dimens.tableCornerRadius else 0.dp,
                    )
                    Modifier
                        .fillMaxSize()
                        .clip(shape)
                        .border(0.5.dp, theme.colors.border4, shape)
                        .background(
                            if (row == 0 && hasHeader) theme.colors.background2 else theme.colors.background1
                        )
                        .padding(tableCellPadding.start, tableCellPadding.top, tableCellPadding.end, tableCellPadding.bottom)
                        .wrapContentSize(Alignment.TopStart)
                },
            ),
        )
    }

    // Parsed markdown without LineBreak elements
    val markdown = remember(parser, text) {
        // Runs only when the parser or the text changes, so recompositions with the same text
        // reuse the parsed result.
        val parsed = parser.parse(text)
        // Only the top-level element list is filtered, so line breaks nested inside other elements
        // are kept.
        parsed.copy(elements = parsed.elements.filter { it !is LineBreak })
    }

    // Not remembered, so each recomposition rebuilds the lambdas and they always capture the
    // latest callbacks. All six heading levels share one composable. The table lambda remembers
    // its own rounded shape and draws an outer border around the table.
    val components = MarkdownComponents(
        code = { element -> MarkdownCode(element) },
        inlineLink = { element -> MarkdownInlineLink(element = element, onLongPress = onLongPress) },
        paragraph = { element -> MarkdownParagraph(element) },
        blockQuote = { element -> MarkdownBlockquote(element = element) },
        h1 = { element -> MarkdownHeader(element = element) },
        h2 = { element -> MarkdownHeader(element = element) },
        h3 = { element -> MarkdownHeader(element = element) },
        h4 = { element -> MarkdownHeader(element = element) },
        h5 = { element -> MarkdownHeader(element = element) },
        h6 = { element -> MarkdownHeader(element = element) },
        image = { element ->
            MarkdownImage(
                Modifier.padding(top = Dimens.blockTopPadding),
                element,
                onTryAgain,
                onImageClicked,
            )
        },
        table = { element ->
            val shape = remember { RoundedCornerShape(Dimens.tableCornerRadius) }
            MarkdownTable(
                Modifier
                    .padding(top = Dimens.blockTopPadding)
                    .clip(shape)
                    .border(0.5.dp, theme.colors.border4, shape),
                element,
                maxTableCellWidth,
            )
        },
        codeBlock = { element -> MarkdownCodeBlock(element = element) },
        // LaTeX ($...$ and $$...$$) is drawn by the math view, not as its source text.
        math = { element -> MarkdownInlineMath(element = element) },
        mathBlock = { element -> MarkdownMath(element = element) },
    )

    // The alignment function is passed by reference for the renderer to call on each inline
    // element. The first argument of the trailing callback is ignored, and only its URL is
    // forwarded.
    Markdown(
        modifier,
        markdown,
        components,
        styles,
        ::getMarkdownInlineContentAlignment,
        false,
        Dimens.blockSpacing,
    ) { _, url -> onCitationClicked(url) }
}

/**
 * Vertical placement of an inline element inside its text line; links whose first text
 * matches [AppUtils.bracketedTextRegex] are centered, other links sit on the text bottom.
 */
private fun getMarkdownInlineContentAlignment(element: InlineNode): PlaceholderVerticalAlign? =
    when (element) {
        is Link -> {
            // An empty element list, or a first child that is not Text, gives null here and so
            // falls back to TextBottom.
            val firstText = (element.label.firstOrNull() as? Text)?.text
            // containsMatchIn succeeds if the pattern occurs anywhere in the first text, not only
            // when it matches the whole string. Text in later children is never checked.
            val centered = firstText != null && AppUtils.bracketedTextRegex.containsMatchIn(firstText)
            // A link therefore yields exactly one of two values: Center when the first text
            // matches the pattern, and TextBottom in every other case.
            if (centered) PlaceholderVerticalAlign.Center else PlaceholderVerticalAlign.TextBottom
        }
        is Math -> PlaceholderVerticalAlign.AboveBaseline
        is Code -> null
    }
