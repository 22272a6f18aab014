/*
 * Turns each view-model disposal notification into a change of Compose state, so anything reading
 * the counter recomposes.
 */
package com.quavivan.chat.ui.view

import androidx.compose.runtime.MutableState
import com.quavivan.chat.ui.utils.ViewModelManager

class ChrpViewInvalidationListener(
    private val invalidationCounter: MutableState<Int>,
) : ViewModelManager.DisposalListener {
    /**
     * Each disposal adds one to the counter.
     */
    override fun onDispose() {
        invalidationCounter.value = invalidationCounter.value + 1
    }
}
