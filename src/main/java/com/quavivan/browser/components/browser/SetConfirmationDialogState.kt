/*
 * Callback that switches the quick settings panel to the ConfirmationDialog state.
 */
package com.quavivan.browser.components.browser

class SetConfirmationDialogState(
    private val onChangeState: (QuickSettingsState) -> Unit,
) : () -> Unit {
    override fun invoke() = onChangeState(QuickSettingsState.ConfirmationDialog)
}
