/*
 * Sizes and spacing for the search bar layout. The search bar margin defaults to 20 dp on every
 * side and the text field to at most 85 percent of the width. Equality and hashing cover every
 * field, including the nested Margin values.
 */
package com.quavivan.browser.components.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The width defaults to Dp.Unspecified, which leaves the width unset. The height defaults to 90 dp
 * and the icon to 25 dp.
 */
class SearchDimensions(
    val width: Dp = Dp.Unspecified,
    val height: Dp = 90.dp,
    val iconSize: Dp = 25.dp,
    val containerMargin: Margin = Margin.none,
    val searchBarMargin: Margin = Margin(
        top = 20.dp,
        bottom = 20.dp,
        start = 20.dp,
        end = 20.dp
    ),
    val horizontalSearchBarContentPadding: Dp = 15.dp,
    val maxTextFieldWidthPercent: Float = 0.85f
) {

    /**
     * The float fraction is compared with compareTo rather than ==, so NaN equals NaN and 0.0f
     * differs from -0.0f. This matches Float.hashCode, keeping equal objects' hashes equal.
     */
    override fun equals(other: Any?) =
        other is SearchDimensions &&
                width == other.width &&
                height == other.height &&
                iconSize == other.iconSize &&
                containerMargin == other.containerMargin &&
                searchBarMargin == other.searchBarMargin &&
                horizontalSearchBarContentPadding == other.horizontalSearchBarContentPadding &&
                maxTextFieldWidthPercent.compareTo(other.maxTextFieldWidthPercent) == 0

    /**
     * Relies on Margin's value-based hashCode, so equal nested margins give equal results.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + iconSize.hashCode()
        result = 31 * result + containerMargin.hashCode()
        result = 31 * result + searchBarMargin.hashCode()
        result = 31 * result + horizontalSearchBarContentPadding.hashCode()
        result = 31 * result + maxTextFieldWidthPercent.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchDimensions(width=$width, " +
                "height=$height, " +
                "iconSize=$iconSize, " +
                "containerMargin=$containerMargin, " +
                "searchBarMargin=$searchBarMargin, " +
                "horizontalSearchBarContentPadding=$horizontalSearchBarContentPadding, " +
                "maxTextFieldWidthPercent=$maxTextFieldWidthPercent)"
    }

}
