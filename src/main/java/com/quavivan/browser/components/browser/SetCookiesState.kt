/*
 * Callback that switches the quick settings panel to the Cookies state.
 */
package com.quavivan.browser.components.browser

class SetCookiesState(
    private val onChangeState: (QuickSettingsState) -> Unit,
) : () -> Unit {
    override fun invoke() = onChangeState(QuickSettingsState.Cookies)
}
