/*
 * Unregisters a disposal listener when the composition effect that owns it leaves.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.QueryBarV2ViewModel

/**
 * Disposable responsible for unregistering the DisposalListener from the [ViewModelManager].
 */
class RememberViewModelUnregisterDisposable(
    private val viewModelManager: ViewModelManager,
    private val listener: ViewModelManager.DisposalListener
) : DisposableEffectResult {
    override fun dispose() {
        // The call is keyed by QueryBarV2ViewModel, so the listener must have been registered
        // under the same class for it to take effect.
        viewModelManager.unregisterListener(QueryBarV2ViewModel::class, listener)
    }
}
