package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.MutableState
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.utils.ViewModelManager

/**
 * Listener responsible for incrementing the invalidation counter when the ViewModel is disposed.
 */
class RememberViewModelDisposalListener(
    private val invalidationCounterDelegate: MutableState<Int>
) : ViewModelManager.DisposalListener {

    override fun onDispose() {
        // Each disposal adds 1 to the counter; the same delegate is both read and written, so
        // increments accumulate.
        AgentsComposeUtils.storeIncrementedState(invalidationCounterDelegate, 1, invalidationCounterDelegate)
    }

}
