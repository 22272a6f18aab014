package com.quavivan.browser.components.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Configuration class for styling [ImageRadioButton] instances.
 *
 * Encapsulates all visual properties including image dimensions, spacing, and border styling.
 * All dimensions are specified as [Dp] values.
 *
 * @param width The width applied to the image within the button
 * @param height The height applied to the image within the button
 * @property spacing Vertical spacing between the image and text elements
 * @property innerSpacerWeight Weight for the inner spacer component
 * @property outerSpacerWeight Weight for the outer spacer components
 * @property borderWidth Width of the selection border around the image
 * @property cornerRadius Corner radius for rounded image and border corners
 * @property useCoil Whether images are loaded with Coil
 */
class ImageRadioButtonConfig(
    val width: Dp,
    val height: Dp
) {
    /**
     * These are fixed rather than constructor parameters, so every instance shares them and they
     * differ only by width and height.
     */
    val spacing: Dp = 10.dp
    val innerSpacerWeight: Float = 3f
    val outerSpacerWeight: Float = 5f
    val borderWidth: Dp = 2.dp
    val cornerRadius: Dp = 12.dp
    val useCoil: Boolean = true

    /**
     * Compares every property, fixed ones included, so adding a constructor parameter later keeps
     * equality correct if it is also listed here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRadioButtonConfig) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (spacing != other.spacing) return false
        // compareTo treats NaN as equal to itself and -0f as different from 0f. This matches
        // Float.hashCode, whereas == would break the equals/hashCode contract for those values.
        if (innerSpacerWeight.compareTo(other.innerSpacerWeight) != 0) return false
        if (outerSpacerWeight.compareTo(other.outerSpacerWeight) != 0) return false
        if (borderWidth != other.borderWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        return useCoil == other.useCoil
    }

    /**
     * Must combine exactly the fields equals compares, so equal configs always hash alike.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + innerSpacerWeight.hashCode()
        result = 31 * result + outerSpacerWeight.hashCode()
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + (if (useCoil) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ImageRadioButtonConfig(" +
                "width=$width, " +
                "height=$height, " +
                "spacing=$spacing, " +
                "innerSpacerWeight=$innerSpacerWeight, " +
                "outerSpacerWeight=$outerSpacerWeight, " +
                "borderWidth=$borderWidth, " +
                "cornerRadius=$cornerRadius, " +
                "useCoil=$useCoil" +
                ")"
    }
}
