/*
 * Holds the shapes and corner radius used to draw a search container and its bar. Instances
 * compare, hash and print by their three fields, so two instances built with equal values count as
 * equal.
 */
package com.quavivan.browser.components.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default searchBarShape is built from searchBarRadius, so SearchShape(searchBarRadius =
 * 12.dp) gets 12.dp rounded corners. An explicit searchBarShape ignores the radius for drawing,
 * yet equals still compares it.
 */
class SearchShape(
    val containerShape: Shape = RectangleShape,
    val searchBarRadius: Dp = 8.dp,
    val searchBarShape: Shape = RoundedCornerShape(searchBarRadius)
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchShape) return false

        if (containerShape != other.containerShape) return false
        if (searchBarRadius != other.searchBarRadius) return false
        if (searchBarShape != other.searchBarShape) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in the same order equals checks them, so equal
        // instances share a hash.
        var result = containerShape.hashCode()
        result = 31 * result + searchBarRadius.hashCode()
        result = 31 * result + searchBarShape.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchShape(containerShape=$containerShape, searchBarRadius=$searchBarRadius, searchBarShape=$searchBarShape)"
    }
}
