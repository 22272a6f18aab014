/*
 * Callback that asks onChangeState for the Normal quick settings state.
 */
package com.quavivan.browser.components.browser

class SetNormalState(
    private val onChangeState: (QuickSettingsState) -> Unit,
) : () -> Unit {
    override fun invoke() = onChangeState(QuickSettingsState.Normal)
}
