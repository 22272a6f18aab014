package selvaria

import androidx.compose.ui.unit.Dp

/**
 * The vertical space one blank line takes.
 */
data class LineBreakStyle(
    val height: Dp
)
