/*
 * Each invoke re-emits the stored AlertContent on requestEvents, which has no buffer, so it
 * suspends until subscribers receive it.
 */
package app.events

import app.ui.model.AlertContent

/**
 * Emits [focusFlow] through [ChatViewModel.requestEvents].
 */
class EmitFocusEvent(
    private val viewModel: ChatViewModel,
    private val focusFlow: AlertContent
) {
    suspend operator fun invoke() {
        viewModel.requestEvents.emit(focusFlow)
    }
}
