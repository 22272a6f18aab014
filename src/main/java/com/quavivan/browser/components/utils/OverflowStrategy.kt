/*
 * Declares three values that callers choose between as an overflow strategy.
 */
package com.quavivan.browser.components.utils

enum class OverflowStrategy {
    Clip,
    ToLastPunctuation,
    ToLastPunctuationOnLine
}
