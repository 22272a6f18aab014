package selvaria

import androidx.compose.ui.text.TextStyle

/**
 * A setext heading: its text and the rule drawn under it.
 */
data class SeTextHeadingStyle(
    val textStyle: TextStyle,
    val divider: DividerStyle
)

/** Returns this style with [style] merged over its text style; the rule is kept. */
fun SeTextHeadingStyle.mergeSetextStyle(style: TextStyle): SeTextHeadingStyle = copy(textStyle = textStyle.merge(style))
