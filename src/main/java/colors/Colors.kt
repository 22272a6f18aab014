/*
 * Resolves colour roles for screens. Each composable token reads one slot of getTheme().colors
 * when it runs, so it can only be called from composable code, while toHexColor formats any Color
 * as a six-digit hex string.
 */
package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.quavivan.chat.ui.theme.getTheme
import resources.ConvertedNodes

// Colour tokens of the screens: the functions read the current theme's palette, Palette holds
// fixed colours.

@Composable
fun textColor(): Color = getTheme().colors.foreground1

/**
 * Returns the same foreground1 slot as textColor, contentTextColor, contentIconColor and
 * ThemeColors.textColor, so changing that slot changes all of them.
 */
@Composable
fun primaryTextColor(): Color = getTheme().colors.foreground1

@Composable
fun secondaryTextColor(): Color = getTheme().colors.foreground2

@Composable
fun mutedTextColor(): Color = getTheme().colors.foreground3

@Composable
fun contentTextColor(): Color = getTheme().colors.foreground1

@Composable
fun mutedContentColor(): Color = getTheme().colors.foreground3

@Composable
fun contentIconColor(): Color = getTheme().colors.foreground1

@Composable
fun secondaryIconColor(): Color = getTheme().colors.foreground2

/** The border of an unchecked checkbox. */
@Composable
fun checkboxBorderColor(changed: Int): Color = getTheme().colors.border3

/** The colour as #RRGGBB, alpha dropped. */
fun Color.toHexColor(): String = String.format("#%06X", toArgb() and 0xFFFFFF)

object ThemeColors {
    @Composable
    fun textColor(): Color = getTheme().colors.foreground1
}

object Palette {
    val lightThemeBackground1 = ConvertedNodes.white
    val darkThemeBackground1 = ConvertedNodes.black
    val defaultAgentBackground = ConvertedNodes.brandSubtleLight
    /**
     * Black at alpha 0x66, that is 102 of 255 or about 40% opacity.
     */
    val imageLoadingOverlay = Color(0x66000000)
    val imageLoadingIndicator = ConvertedNodes.white
    val secondaryButton = ConvertedNodes.lightGray2
    val signedOutMessageColor = ConvertedNodes.gray2
}
