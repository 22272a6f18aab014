package com.quavivan.browser.components.browser

/**
 * Returns to the Normal panel.
 */
class SetNormalStateAfterClear(
    private val onChangeState: (QuickSettingsState) -> Unit,
) : () -> Unit {
    /**
     * Reports the same Normal state as SetNormalState.
     */
    override fun invoke() = onChangeState(QuickSettingsState.Normal)
}
