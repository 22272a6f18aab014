/*
 * Immutable value holding the text style plus the start and end margins, width, shape and colour
 * of a blockquote's bar.
 */
package selvaria

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Shape

data class BlockquoteStyle(
    val textStyle: TextStyle,
    val quoteBarStartMargin: Dp,
    val quoteBarEndMargin: Dp,
    val quoteBarWidth: Dp,
    val quoteBarShape: Shape,
    val quoteBarColor: Color
)
