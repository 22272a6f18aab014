package com.quavivan.chat.ui.component.chrp.queryBar

import P.g0_2
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.utils.ViewModelManager

/**
 * Listener responsible for incrementing the invalidation counter when the ViewModel is disposed.
 */
class RememberViewModelDisposalListener(
    private val invalidationCounterDelegate: g0_2
) : ViewModelManager.DisposalListener {

    override fun onDispose() {
        // Each disposal adds 1 to the counter; the same delegate is both read and written, so
        // increments accumulate.
        AgentsComposeUtils.storeIncrementedState(invalidationCounterDelegate, 1, invalidationCounterDelegate)
    }

}
