/*
 * Holds the three callbacks that a search field raises: a query submitted, the field cleared, and
 * typing stopped with the current text. Each callback defaults to doing nothing.
 */
package com.quavivan.browser.components.utils

class SearchEvents(
    val onDone: (query: String) -> Unit = {},
    val onClear: () -> Unit = {},
    val onStopTyping: (String) -> Unit = {},
) {
    // Compares the function objects with their own equals. For lambda literals this is identity,
    // so two instances built from separately written lambdas differ.
    override fun equals(other: Any?) =
        other is SearchEvents &&
                onDone == other.onDone &&
                onClear == other.onClear &&
                onStopTyping == other.onStopTyping

    override fun hashCode(): Int {
        var result = onDone.hashCode()
        result = 31 * result + onClear.hashCode()
        result = 31 * result + onStopTyping.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchEvents(" +
                "onDone=$onDone, " +
                "onClear=$onClear, " +
                "onStopTyping=$onStopTyping" +
                ")"
    }
}
