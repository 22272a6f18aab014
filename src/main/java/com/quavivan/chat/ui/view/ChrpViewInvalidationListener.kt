package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.utils.ViewModelManager

class ChrpViewInvalidationListener(
    private val invalidationCounter: P.g0_2,
) : ViewModelManager.DisposalListener {
    /**
     * Each disposal adds one to the counter, which is passed as both state arguments.
     */
    override fun onDispose() {
        AgentsComposeUtils.incrementedState(invalidationCounter, 1, invalidationCounter)
    }
}
