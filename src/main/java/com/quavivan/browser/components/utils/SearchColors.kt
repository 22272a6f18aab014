/*
 * Groups the six colors used to draw a search bar: text, hint, icon, primary, outer background and
 * field background. The instances are compared by value, and a composable factory fills each color
 * from app color resources unless the caller passes its own.
 */
package com.quavivan.browser.components.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.quavivan.browser.R

/**
 * Each property is fixed at construction, so a changed palette means a new instance, and equality
 * is by value.
 */
class SearchColors(
    val textColor: Color,
    val hintColor: Color,
    val iconTint: Color,
    val primaryColor: Color,
    val backgroundColor: Color,
    val searchBackgroundColor: Color
) {

    /**
     * Two palettes are equal only if all six colors match; any one differing color makes them
     * unequal.
     */
    override fun equals(other: Any?) =
        other is SearchColors &&
                textColor == other.textColor &&
                hintColor == other.hintColor &&
                iconTint == other.iconTint &&
                primaryColor == other.primaryColor &&
                backgroundColor == other.backgroundColor &&
                searchBackgroundColor == other.searchBackgroundColor

    /**
     * Combines the six color hashes in declaration order with the usual multiply-by-31 scheme,
     * keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = textColor.hashCode()
        result = 31 * result + hintColor.hashCode()
        result = 31 * result + iconTint.hashCode()
        result = 31 * result + primaryColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + searchBackgroundColor.hashCode()
        return result
    }

    override fun toString() =
        "SearchColors(textColor=$textColor, " +
                "hintColor=$hintColor, " +
                "iconTint=$iconTint, " +
                "primaryColor=$primaryColor, " +
                "backgroundColor=$backgroundColor, " +
                "searchBackgroundColor=$searchBackgroundColor)"

    /**
     * Builds palettes from theme resources.
     */
    companion object {

        /**
         * Reads resources through colorResource, so it must run inside composition. Any argument
         * given replaces only that one color, and the others still come from resources.
         */
        @Composable
        fun getDefault(
            textColor: Color = colorResource(R.color.you_text_primary),
            hintColor: Color = colorResource(R.color.you_text_tertiary_alt),
            iconTint: Color = colorResource(R.color.you_icon_primary),
            primaryColor: Color = colorResource(R.color.you_primary),
            backgroundColor: Color = colorResource(R.color.fx_mobile_layer_color_1),
            searchBackgroundColor: Color = colorResource(R.color.you_background_url_normal)
        ) =
            SearchColors(
                textColor = textColor,
                hintColor = hintColor,
                iconTint = iconTint,
                primaryColor = primaryColor,
                backgroundColor = backgroundColor,
                searchBackgroundColor = searchBackgroundColor
            )
    }
}
