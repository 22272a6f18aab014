/*
 * Applies a modifier step only when a condition holds.
 */
package com.quavivan.browser.ext

import androidx.compose.ui.Modifier

inline fun Modifier.iff(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        modifier()
    } else this
}
