/*
 * Builds a new UI state from a loading status and suggestion visibility, and passes visibility
 * first to the constructor.
 */
package com.quavivan.chat.ui.viewmodel

import conversation.LoadingState
import com.quavivan.chat.ui.viewmodel.CHRPViewModel.UIState

internal object UiStateWithStatus : suspend (LoadingState, Boolean) -> UIState {
	override suspend fun invoke(buildStatus: LoadingState, areSuggestionsVisible: Boolean) = UIState(areSuggestionsVisible, buildStatus)
}
