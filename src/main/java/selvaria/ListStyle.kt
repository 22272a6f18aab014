package selvaria

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Text of list items, with the space before and after each marker, between items and per nesting
 * level.
 */
data class ListStyle(
    val textStyle: TextStyle,
    val markerStartPadding: Dp,
    val markerEndPadding: Dp,
    val itemSpacing: Dp,
    val levelIndent: Dp
)
