package com.quavivan.chat.ui.utils

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.viewmodel.ViewModel

/**
 * Unregisters the disposal listener from the view model manager
 * @param viewModelManager the view model manager handling state
 * @param listener the listener that was registered previously to be notified of viewModel disposal
 */
class RememberViewModelListenerDisposable(
  private val viewModelManager: ViewModelManager,
  private val listener: ViewModelManager.DisposalListener
) : DisposableEffectResult {

  /**
   * This runs when the effect leaves composition and passes the same listener under the same
   * ViewModel class key it was registered with.
   */
  override fun dispose() {
    viewModelManager.unregisterListener(
      ViewModel::class,
      listener
    )
  }

}
