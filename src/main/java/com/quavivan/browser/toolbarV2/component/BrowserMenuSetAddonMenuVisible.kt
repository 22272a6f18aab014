/*
 * Sets the add-on menu visibility state to the given flag, exposed as a one-Boolean callback.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.compose.runtime.MutableState

internal class BrowserMenuSetAddonMenuVisible(
    private val addonMenuVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        addonMenuVisible.value = visible
    }
}
