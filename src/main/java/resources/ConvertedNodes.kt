/*
 * Holds the palette as Compose Color constants built from 0xAARRGGBB literals, so the top byte is
 * alpha and 0xFF means fully opaque.
 */
package resources

import androidx.compose.ui.graphics.Color

/** Colour tokens of the current palette; YouColors picks its light and dark slots from these. */
object ConvertedNodes {
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val lightGray1 = Color(0xFFF5F5F5)
    val lightGray2 = Color(0xFFEBEBEB)
    val lightGray3 = Color(0xFFE0E0E0)
    val lightGray4 = Color(0xFFD6D6D6)
    val gray1 = Color(0xFF555555)
    val gray2 = Color(0xFF6F6F6F)
    val gray3 = Color(0xFF8A8A8A)
    val gray4 = Color(0xFFA5A5A5)
    /**
     * The gray numbers don't follow brightness: gray1 to gray4 get lighter (0x55 up to 0xA5), then
     * gray5 to gray7 get darker again (0x7A down to 0x3D).
     */
    val gray5 = Color(0xFF7A7A7A)
    val gray6 = Color(0xFF5C5C5C)
    val gray7 = Color(0xFF3D3D3D)
    val darkGray1 = Color(0xFF1A1A1A)
    val darkGray2 = Color(0xFF242424)
    val darkGray3 = Color(0xFF2E2E2E)
    val brandPrimary = Color(0xFF2E6BF0)
    val brandSubtleLight = Color(0xFFE6EEFE)
    val brandSubtleDark = Color(0xFF1A2A4A)
    val error = Color(0xFFD92D20)
    val errorBackgroundLight = Color(0xFFFDECEA)
    val errorBackgroundDark = Color(0xFF3A1512)
    val errorBorderLight = Color(0xFFF5B5AE)
    val errorBorderDark = Color(0xFF7A2A22)
    val successLight = Color(0xFF1E8E3E)
    val successDark = Color(0xFF4CC26B)
    val successBackgroundLight = Color(0xFFE8F5EC)
    val successBackgroundDark = Color(0xFF12301C)
    val successBorderLight = Color(0xFFA8DDB8)
    val successBorderDark = Color(0xFF2E6B40)
    /**
     * The two label colours are the only ones with alpha 0x99, about 60% opacity, so they blend
     * with what lies beneath.
     */
    val labelsLight = Color(0x993C3C43)
    val labelsDark = Color(0x99EBEBF5)
}
