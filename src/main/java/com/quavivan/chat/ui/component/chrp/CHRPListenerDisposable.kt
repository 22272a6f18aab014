/*
 * Returned from a Compose DisposableEffect, it removes the given listener from ViewModelManager
 * when the effect leaves composition or restarts.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class CHRPListenerDisposable(
    private val viewModelManager: ViewModelManager,
    private val listener: ViewModelManager.DisposalListener
) : DisposableEffectResult {
    override fun dispose() {
        // The CHRPViewModel class is the key here, so it must match the class the listener was
        // registered under.
        viewModelManager.unregisterListener(CHRPViewModel::class, listener)
    }
}
