package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.QueryBarV2ViewModel

/**
 * Disposable responsible for notifying the [ViewModelManager] when the remembered ViewModel has been disposed.
 */
class RememberViewModelDisposable(
    private val viewModelManager: ViewModelManager
) : DisposableEffectResult {
    /**
     * Keyed by the QueryBarV2ViewModel class rather than an instance, so it signals disposal of
     * that ViewModel type.
     */
    override fun dispose() {
        viewModelManager.notifyViewModelDisposed(QueryBarV2ViewModel::class)
    }
}
