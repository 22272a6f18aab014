/*
 * No-argument callback that empties the input text and its translation together.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.MutableState

internal class ClearTextAction(
    private val text: MutableState<String>,
    private val translation: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        text.value = ""
        translation.value = ""
    }
}
