package spacing

import androidx.compose.ui.unit.Dp

/**
 * Space on each side of a box: the two horizontal sides first, then the two vertical ones.
 */
data class EdgeInsets(
    val start: Dp,
    val end: Dp,
    val top: Dp,
    val bottom: Dp
)
