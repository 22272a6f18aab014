/*
 * Exposes CHRPViewModel.getAgentSuggestions as a no-argument callback bound to one view model.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel

internal class GetAgentSuggestionsReference(private val receiver: CHRPViewModel) : () -> Unit {
  override fun invoke() = receiver.getAgentSuggestions()
}
