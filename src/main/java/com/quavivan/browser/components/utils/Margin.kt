/*
 * Immutable set of four edge margins in Dp, each zero by default, compared by value so that equal
 * margins can be matched in the equality checks of the search dimension classes.
 */
package com.quavivan.browser.components.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A wrapper class for a margin.
 */
class Margin(
    val top: Dp = 0.dp,
    val bottom: Dp = 0.dp,
    val start: Dp = 0.dp,
    val end: Dp = 0.dp,
) {
    override fun equals(other: Any?) =
        other is Margin &&
                top == other.top &&
                bottom == other.bottom &&
                start == other.start &&
                end == other.end

    /**
     * Folds the four hashes in the same order that equals compares them, each step multiplying by
     * 31, so swapping top and bottom usually gives a different hash.
     */
    override fun hashCode(): Int {
        var result = top.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString() =
        "Margin(top=$top, bottom=$bottom, start=$start, end=$end)"

    /**
     * Holds one shared zero margin that callers can reuse instead of building their own.
     */
    companion object {

        /**
         * No margin.
         */
        @JvmField
        val none = Margin()
    }
}
