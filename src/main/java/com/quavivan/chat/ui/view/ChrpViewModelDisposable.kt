/*
 * Ends a Compose disposable effect by reporting to the view-model manager that the CHRPViewModel
 * class has been disposed.
 */
package com.quavivan.chat.ui.view

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class ChrpViewModelDisposable(
    private val viewModelManager: ViewModelManager,
) : DisposableEffectResult {
    override fun dispose() {
        viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
    }
}
