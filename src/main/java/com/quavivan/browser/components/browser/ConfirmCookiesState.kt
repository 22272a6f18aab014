/*
 * Callback that asks onChangeState for the Cookies state, like SetCookiesState.
 */
package com.quavivan.browser.components.browser

class ConfirmCookiesState(
    private val onChangeState: (QuickSettingsState) -> Unit,
) : () -> Unit {
    override fun invoke() = onChangeState(QuickSettingsState.Cookies)
}
