package com.quavivan.browser.components.toolbarV2

import androidx.compose.runtime.MutableState

import com.quavivan.browser.toolbarV2.state.ToolbarEvent
import com.quavivan.browser.utils.compose.KeyboardState

import kotlinx.coroutines.flow.FlowCollector

import kotlin.NoWhenBranchMatchedException

/**
 * Collects the [ToolbarEvent]s and updates the [KeyboardState] accordingly.
 *
 * @param keyboardStateFromWebView The mutable state holding the current keyboard state.
 */
class KeyboardStateCollector(
    val keyboardStateFromWebView: MutableState<KeyboardState>,
) : FlowCollector<ToolbarEvent> {
    /**
     * Matching is on ordinal, not on the constant, so reordering ToolbarEvent changes which event
     * opens the keyboard; any constant past the second throws.
     */
    override suspend fun emit(value: ToolbarEvent) {
        // The first event opens the keyboard, the second one closes it.
        keyboardStateFromWebView.value = when (value.ordinal) {
            0 -> KeyboardState.Opened
            1 -> KeyboardState.Closed
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
