package selvaria

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A horizontal rule: its thickness and color.
 */
data class DividerStyle(
    val thickness: Dp,
    val color: Color
)
