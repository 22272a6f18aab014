package com.quavivan.chat.ui.utils

import androidx.compose.runtime.DisposableEffectResult
import com.quavivan.chat.ui.viewmodel.ViewModel

/**
 * Notifies the view model manager that the view model was disposed
 * @param viewModelManager the view model manager handling state
 */
class RememberViewModelDisposable(
  private val viewModelManager: ViewModelManager
) : DisposableEffectResult {

  /**
   * Disposal is reported under the ViewModel class key rather than for a particular instance.
   */
  override fun dispose() {
    viewModelManager.notifyViewModelDisposed(ViewModel::class)
  }

}
