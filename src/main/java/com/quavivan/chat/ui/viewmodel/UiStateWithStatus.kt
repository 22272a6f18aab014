package com.quavivan.chat.ui.viewmodel

import chat.BuildStatus
import com.quavivan.chat.ui.viewmodel.CHRPViewModel.UIState

internal object UiStateWithStatus : suspend (BuildStatus?, Boolean) -> UIState {
	/**
	 * The arguments are reordered to match UIState: suggestions flag first, then status.
	 */
	override suspend fun invoke(buildStatus: BuildStatus?, areSuggestionsVisible: Boolean) = UIState(areSuggestionsVisible, buildStatus)
}
