package selvaria

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Like CodeBlockStyle: padding is the vertical padding, horizontalPadding the horizontal one.
 */
data class MathBlockStyle(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val padding: Dp,
    val horizontalPadding: Dp
)
