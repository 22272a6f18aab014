/*
 * Immutable value holding the text style, background colour and vertical and horizontal padding
 * for a code block.
 */
package selvaria

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class CodeBlockStyle(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val verticalPadding: Dp,
    val horizontalPadding: Dp
)
