/*
 * When Compose disposes the effect that returned this object, it tells the ViewModelManager that
 * SearchViewModel has been disposed.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.SearchViewModel

class SearchTextFieldDisposable(
    private val viewModelManager: ViewModelManager
) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        viewModelManager.notifyViewModelDisposed(
            SearchViewModel::class
        )
    }

}
