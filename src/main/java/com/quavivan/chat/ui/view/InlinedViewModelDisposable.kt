package com.quavivan.chat.ui.view

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

/**
 * An effect result that notifies the ViewModelManager when the CHRPViewModel is disposed.
 */
internal class InlinedViewModelDisposable(
  private val viewModelManager: ViewModelManager,
) : DisposableEffectResult {
  override fun dispose() {
    // Reports by class key rather than instance, so the manager receives CHRPViewModel::class on
    // every disposal.
    viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
  }
}
