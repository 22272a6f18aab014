/*
 * Bundles the placeholder text, clear-button description and font size for a search field.
 * Instances compare, hash and print by these values.
 */
package com.quavivan.browser.components.utils

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Each default applies on its own, so SearchText(fontSize = 14.sp) keeps both default strings.
 */
class SearchText(
    val placeholder: String = "Enter search...",
    val clearButtonDescription: String = "Clear Search",
    val fontSize: TextUnit = 16.sp
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchText) return false

        if (placeholder != other.placeholder) return false
        if (clearButtonDescription != other.clearButtonDescription) return false
        if (fontSize != other.fontSize) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the three fields by 31 in the order equals compares them, keeping equal
        // instances' hashes equal.
        var result = placeholder.hashCode()
        result = 31 * result + clearButtonDescription.hashCode()
        result = 31 * result + fontSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchText(placeholder=$placeholder, clearButtonDescription=$clearButtonDescription, fontSize=$fontSize)"
    }
}
