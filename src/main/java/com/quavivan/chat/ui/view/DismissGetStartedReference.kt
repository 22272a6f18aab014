/*
 * Wraps CHRPViewModel.dismissGetStarted as an Int-taking function value and passes the argument
 * through unchanged.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel

internal class DismissGetStartedReference(private val receiver: CHRPViewModel) : (Int) -> Unit {
  override fun invoke(dismiss: Int) = receiver.dismissGetStarted(dismiss)
}
