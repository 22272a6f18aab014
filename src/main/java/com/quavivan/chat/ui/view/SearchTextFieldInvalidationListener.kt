/*
 * Counts disposals in Compose state, so each onDispose call (0 becomes 1) recomposes whatever
 * reads the counter.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.utils.ViewModelManager
import androidx.compose.runtime.MutableState

class SearchTextFieldInvalidationListener(
    private val invalidationCounter: MutableState<Int>
) : ViewModelManager.DisposalListener {

    override fun onDispose() {
        invalidationCounter.value++
    }

}
