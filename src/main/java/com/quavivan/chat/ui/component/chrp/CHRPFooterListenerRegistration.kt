/*
 * Undoes a listener subscription when a Compose disposable effect ends, so the listener stops
 * hearing CHRPViewModel disposal notices from the manager.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class CHRPFooterListenerRegistration(
    private val viewModelManager: ViewModelManager,
    private val listener: ViewModelManager.DisposalListener
) : DisposableEffectResult {
    override fun dispose() {
        viewModelManager.unregisterListener(CHRPViewModel::class, listener)
    }
}
