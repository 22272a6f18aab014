/*
 * Ends a Compose disposable effect by detaching the given disposal listener from the view-model
 * manager under the CHRPViewModel class key.
 */
package com.quavivan.chat.ui.view

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class ChrpViewListenerDisposable(
    private val viewModelManager: ViewModelManager,
    private val listener: ViewModelManager.DisposalListener,
) : DisposableEffectResult {
    override fun dispose() {
        viewModelManager.unregisterListener(CHRPViewModel::class, listener)
    }
}
