/*
 * Sets the menu visibility state to the given flag, exposed as a one-Boolean callback.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.compose.runtime.MutableState

internal class BrowserMenuSetMenuVisible(
    private val menuVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        menuVisible.value = visible
    }
}
