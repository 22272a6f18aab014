/*
 * Value holding the styling for inline code.
 */
package selvaria

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle

/**
 * The border may be null and the alignment defaults to Center, so only textStyle and borderColor
 * must be passed.
 */
data class InlineCodeStyle(
    val textStyle: TextStyle,
    val border: BorderStroke? = null,
    val borderColor: Color,
    val inlineAlignment: PlaceholderVerticalAlign = PlaceholderVerticalAlign.Center
)
