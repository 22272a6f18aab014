/*
 * Holds the text style and inline placeholder alignment for inline math.
 */
package selvaria

import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle

data class InlineMathStyle(
    val textStyle: TextStyle,
    val inlineAlignment: PlaceholderVerticalAlign
)
