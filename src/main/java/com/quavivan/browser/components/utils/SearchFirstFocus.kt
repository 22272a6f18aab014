/*
 * Pairs a focus-reset callback with a flag for the search field's first focus, compared field by
 * field.
 */
package com.quavivan.browser.components.utils

class SearchFirstFocus(
    val resetFocus: () -> Unit = {},
    val noFirstFocus: Boolean = false
) {
    // The callback is compared as a function object, so two instances created with separately
    // written lambdas are unequal.
    override fun equals(other: Any?) =
        other is SearchFirstFocus &&
                noFirstFocus == other.noFirstFocus &&
                resetFocus == other.resetFocus

    // Maps the flag to 1 or 0 before folding in the callback's hash.
    override fun hashCode(): Int {
        var result = if (noFirstFocus) 1 else 0
        result = 31 * result + resetFocus.hashCode()
        return result
    }
    override fun toString(): String {
        return "SearchFirstFocus(" +
                "noFirstFocus=$noFirstFocus, " +
                "resetFocus=$resetFocus" +
                ")"
    }
}
