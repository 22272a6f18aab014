package com.quavivan.browser.components.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.quavivan.browser.utils.compose.interFont

/**
 * Configuration class for styling text elements within [ImageRadioButton] instances.
 *
 * Encapsulates all text-related styling properties including colors, fonts, and typography settings.
 * Font size uses [sp] and letter spacing uses em units.
 *
 * @param textColor The color of the unselected option text
 * @param selectedColor The color of the currently selected option text
 */
class ImageRadioButtonTextConfig(
    val textColor: Color,
    val selectedColor: Color
) {
    /**
     * Fixed values shared by every instance; only the two colors vary.
     */
    val font: FontFamily = interFont
    val fontSize: TextUnit = 16.sp
    /**
     * Negative em tightens tracking relative to font size, e.g. at 16.sp this is -0.32sp between
     * glyphs.
     */
    val letterSpacing: TextUnit = (-0.02).em
    val fontWeight: FontWeight = FontWeight.SemiBold

    /**
     * Color and TextUnit are compared by value, so two configs built with equal colors are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRadioButtonTextConfig) return false

        if (textColor != other.textColor) return false
        if (selectedColor != other.selectedColor) return false
        if (font != other.font) return false
        if (fontSize != other.fontSize) return false
        if (letterSpacing != other.letterSpacing) return false
        return fontWeight == other.fontWeight
    }

    /**
     * Uses the same fields as equals, keeping equal configs at equal hashes.
     */
    override fun hashCode(): Int {
        var result = textColor.hashCode()
        result = 31 * result + selectedColor.hashCode()
        result = 31 * result + font.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + fontWeight.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageRadioButtonTextConfig(" +
                "textColor=$textColor, " +
                "selectedColor=$selectedColor, " +
                "font=$font, " +
                "fontSize=$fontSize, " +
                "letterSpacing=$letterSpacing, " +
                "fontWeight=$fontWeight" +
                ")"
    }
}
