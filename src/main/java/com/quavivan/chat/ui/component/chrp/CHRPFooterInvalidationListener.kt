package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.MutableState
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.utils.ViewModelManager

/**
 * Disposal listener whose only effect is adding one to the shared invalidation counter.
 */
class CHRPFooterInvalidationListener(
    private val invalidationCounter: MutableState<Int>
) : ViewModelManager.DisposalListener {

    override fun onDispose() {
        // Bump the invalidation counter by one so the footer picks up a fresh view model
        AgentsComposeUtils.addToState(invalidationCounter, 1, invalidationCounter)
    }
}
