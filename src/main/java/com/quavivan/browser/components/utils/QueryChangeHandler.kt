/*
 * Replaces the shared query state with each new text value it receives.
 */
package com.quavivan.browser.components.utils

import androidx.compose.runtime.MutableState

class QueryChangeHandler(private val query: MutableState<String>) : Function1<String, Unit> {

    override fun invoke(newValue: String) {
        query.value = newValue
    }
}
