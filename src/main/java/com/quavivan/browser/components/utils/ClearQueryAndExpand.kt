/*
 * Clears the shared query to an empty string and marks the shared expanded state true.
 */
package com.quavivan.browser.components.utils

import androidx.compose.runtime.MutableState

class ClearQueryAndExpand(
    private val query: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        query.value = ""
        expanded.value = true
    }
}
