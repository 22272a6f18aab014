/*
 * Turns a ViewModelManager disposal callback into a write on a Compose MutableState counter that
 * the caller supplies and can observe.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.MutableState
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.utils.ViewModelManager

class CHRPInvalidationListener(
    private val invalidationCounter: MutableState<Int>
) : ViewModelManager.DisposalListener {
    override fun onDispose() {
        AgentsComposeUtils.storeIncrementedState(invalidationCounter, 1, invalidationCounter)
    }
}
