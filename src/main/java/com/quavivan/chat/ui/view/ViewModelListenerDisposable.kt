package com.quavivan.chat.ui.view

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

/**
 * An effect result that removes a disposal listener from the ViewModelManager.
 */
internal class ViewModelListenerDisposable(
  private val viewModelManager: ViewModelManager,
  private val listener: ViewModelManager.DisposalListener,
) : DisposableEffectResult {
  override fun dispose() {
    // Unregisters under the CHRPViewModel class key, passing the same listener instance this
    // effect was built with.
    viewModelManager.unregisterListener(CHRPViewModel::class, listener)
  }
}
