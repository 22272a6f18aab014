/*
 * Pairs an action with lastClickTime, starting at 0, and a fixed debounceTime of 600.
 */
package com.quavivan.browser.utils

class DebounceAction<T>(
    val action: (T) -> Unit
) {
    var lastClickTime = 0L
    val debounceTime = 600L
}
