package org.mozilla.fenix.browser.browsingmode

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the activity's current [BrowsingMode]; setting [mode] to a new value publishes it on
 * [stateFlow] and calls [modeDidChange].
 */
class BrowsingModeManager(
    initialMode: BrowsingMode,
    private val modeDidChange: (BrowsingMode) -> Unit,
) {
    private val _stateFlow = MutableStateFlow(initialMode)
    val stateFlow: StateFlow<BrowsingMode> = _stateFlow

    var mode: BrowsingMode
        get() = _stateFlow.value
        set(value) {
            if (value == _stateFlow.value) return
            _stateFlow.value = value
            modeDidChange(value)
        }
}
