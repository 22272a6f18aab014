/*
 * Renders a markdown citation chip. Its content is drawn in the small caption style, tinted by the
 * variant, and comes from the style, citation map and tap handler in the composition locals. A tap
 * looks up the raw label in the citation map before reporting it. The title blocks are shown when
 * they are given, and the label blocks otherwise.
 */
package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.feedback.Citation
import com.quavivan.chat.ui.component.feedback.CitationVariant
import com.quavivan.chat.ui.theme.getTheme
import markdownlocals.LocalCitationMap
import markdownlocals.LocalCitationTap
import markdownlocals.LocalSelvaRia
import markdownlocals.ProvideSelvaRia
import app.markdown2.ContentBlock
import markdownrender.ElementsColumn
import markdownrender.toPlainText

@Composable
fun MarkdownCitation(
    modifier: Modifier = Modifier,
    title: List<ContentBlock>?,
    label: List<ContentBlock>,
    labelRaw: String,
    variant: CitationVariant,
    onLongClick: () -> Unit,
) {
    val baseStyle = LocalSelvaRia.current
    val citationMap = LocalCitationMap.current
    val onTap = LocalCitationTap.current

    // Brand takes the theme's brand color and Gray its foreground2 color, and the content text,
    // every heading level and list items all share that one color.
    val color = when (variant) {
        CitationVariant.Brand -> getTheme().colors.brand
        CitationVariant.Gray -> getTheme().colors.foreground2
    }

    val captionStyle = getTheme().type.labelXSmall

    // Every text style of the citation content takes the small label style in the variant's color
    val wrapStyle = remember(baseStyle, color) {
        baseStyle.copy(
            text = captionStyle.copy(color = color),
            h1 = captionStyle.copy(color = color),
            h2 = captionStyle.copy(color = color),
            h3 = captionStyle.copy(color = color),
            h4 = captionStyle.copy(color = color),
            h5 = captionStyle.copy(color = color),
            h6 = captionStyle.copy(color = color),
            list = baseStyle.list.copy(textStyle = captionStyle.copy(color = color)),
        )
    }

    // The lambda is keyed on every value it reads, so a new map, label or handler gives a new
    // click action. A label missing from the map makes the tap do nothing: with labelRaw "1" and
    // no "1" key, onTap is never called.
    val onClick = remember(citationMap, labelRaw, onTap, label) {
        {
            val url = citationMap[labelRaw]
            if (url != null) onTap(label.toPlainText(), url)
        }
    }

    Citation(modifier, variant, onClick, onLongClick) {
        ProvideSelvaRia(wrapStyle) {
            // The title takes precedence, and the label is used only when the title is null, so an
            // empty title list still replaces the label.
            ElementsColumn(
                elements = title ?: label,
            )
        }
    }
}
