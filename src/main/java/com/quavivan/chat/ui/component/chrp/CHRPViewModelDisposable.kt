/*
 * Returned from a Compose DisposableEffect, it reports the CHRPViewModel class as disposed to
 * ViewModelManager when the effect leaves composition or restarts.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class CHRPViewModelDisposable(
    private val viewModelManager: ViewModelManager
) : DisposableEffectResult {
    override fun dispose() {
        viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
    }
}
