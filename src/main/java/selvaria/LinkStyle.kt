package selvaria

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import spacing.EdgeInsets

/**
 * margin and padding are EdgeInsets values, unlike the plain Dp fields elsewhere.
 */
data class LinkStyle(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val margin: EdgeInsets,
    val padding: EdgeInsets
)
