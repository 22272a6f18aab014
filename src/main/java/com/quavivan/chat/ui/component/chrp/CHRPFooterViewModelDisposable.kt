/*
 * When a Compose disposable effect ends, tells the view model manager that the CHRPViewModel was
 * disposed, identified by its class.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class CHRPFooterViewModelDisposable(
    private val viewModelManager: ViewModelManager
) : DisposableEffectResult {
    override fun dispose() {
        viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
    }
}
