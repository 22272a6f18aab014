package com.quavivan.browser.components.browser

/**
 * Switches the quick settings panel to the Connection state.
 */
class SetConnectionState(
    private val onChangeState: (QuickSettingsState) -> Unit,
) : () -> Unit {
    /**
     * Each call reports the Connection state, so repeated clicks request the same state again
     * rather than toggling.
     */
    override fun invoke() = onChangeState(QuickSettingsState.Connection)
}
