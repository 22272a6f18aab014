package com.quavivan.chat.ui.utils

import auth.AuthState
import auth.LoggedIn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects auth updates and calls onHide when the state is logged in
 * @param onHide the lambda to hide this screen if auth changes to logged in
 */
internal class AuthUpdateCollector(
  private val onHide: suspend () -> Unit
) : FlowCollector<AuthState> {

  override suspend fun emit(value: AuthState) {
    // Every other state is ignored, and onHide runs again for each repeated LoggedIn emission.
    if (value is LoggedIn) { onHide() }
  }

}
