package com.quavivan.chat.ui.utils

import androidx.compose.runtime.MutableState
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils

/**
 * Listener that increments the invalidation counter when the view model is disposed
 * @param invalidationCounter the state counter that when changed should trigger recomposition
 */
class InvalidationListener(
  private val invalidationCounter: MutableState<Int>
) : ViewModelManager.DisposalListener {

  /**
   * This runs on each reported disposal. The same state is given as both source and target, with a
   * step of 1.
   */
  override fun onDispose() {
    // increment the counter so that readers of it recompose
    AgentsComposeUtils.storeIncrementedState(
      invalidationCounter,
      1,
      invalidationCounter
    )
  }

}
