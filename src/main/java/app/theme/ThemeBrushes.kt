package app.theme

import androidx.compose.ui.graphics.Brush
import palette.ConvertedNodes

/** Brushes of the theme that are not single colours. */
object ThemeBrushes {
    /** Gradient for emphasised text, from the primary blue to the accent violet. */
    val textGradient: Brush = Brush.linearGradient(listOf(ConvertedNodes.primary, ConvertedNodes.accent))
}
