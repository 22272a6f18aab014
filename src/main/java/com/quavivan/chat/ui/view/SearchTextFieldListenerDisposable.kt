/*
 * When Compose disposes the effect that returned this object, it asks the ViewModelManager to
 * unregister the listener it was built with, keyed by SearchViewModel.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.SearchViewModel

class SearchTextFieldListenerDisposable(
    private val viewModelManager: ViewModelManager,
    private val listener: ViewModelManager.DisposalListener
) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        viewModelManager.unregisterListener(
            SearchViewModel::class,
            listener
        )
    }

}
