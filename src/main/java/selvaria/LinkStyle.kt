package selvaria

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.markdown2.Spacing

/**
 * margin and padding are Spacing values, unlike the plain Dp fields elsewhere.
 */
data class LinkStyle(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val margin: Spacing,
    val padding: Spacing
)
