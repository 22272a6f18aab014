package com.quavivan.chat.ui.view

import androidx.compose.runtime.MutableState
import com.quavivan.chat.ui.utils.ViewModelManager

/**
 * Listener that increments the invalidationCounter when the view model is disposed.
 */
internal class InvalidationCounterListener(
  private val invalidationCounter: MutableState<Int>,
) : ViewModelManager.DisposalListener {
  override fun onDispose() {
    // Writing this state makes each composition that reads the counter recompose after disposal.
    invalidationCounter.value += 1
  }
}
