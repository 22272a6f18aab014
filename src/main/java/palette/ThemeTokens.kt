package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavivan.chat.ui.theme.getTheme

// Colour tokens of the screens that read the current theme's palette.

@Composable
fun iconTint(): Color = getTheme().colors.foreground1

@Composable
fun optionTextColor(): Color = getTheme().colors.foreground1

@Composable
fun defaultColor(changed: Int): Color = getTheme().colors.foreground2

/** The colour of the selected item, the brand colour. */
@Composable
fun themeColor(changed: Int): Color = getTheme().colors.brand

@Composable
fun tintColor(changed: Int): Color = getTheme().colors.foreground1

object AppColors {
    val iconTint: Color
        @Composable get() = getTheme().colors.foreground2
    val codeHeaderBackground: Color
        @Composable get() = getTheme().colors.background3
    val codeHeaderText: Color
        @Composable get() = getTheme().colors.foreground2
    val codeBackground: Color
        @Composable get() = getTheme().colors.background2
    val codeText: Color
        @Composable get() = getTheme().colors.foreground1
}

object CanvasHub {
    val Palette = colors.Palette
}

/** Colours of log lines by level. */
object LogColors {
    val lowColor = Color(0xFF8A8A8A)
    val mediumColor = Color(0xFFE08A00)
}
