/*
 * Callback that passes the current translation to the injected clipboard setter, reading it at
 * click time.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.MutableState

internal class CopyTranslationAction(
    private val translation: MutableState<String>,
    private val setClipboard: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        setClipboard(translation.value)
    }
}
