/*
 * Merges dialog visibility into a UI state by copying it with both dialog flags taken from the
 * dialog state, leaving other fields unchanged.
 */
package com.quavivan.chat.ui.viewmodel

import com.quavivan.chat.ui.viewmodel.CHRPViewModel.DialogState
import com.quavivan.chat.ui.viewmodel.CHRPViewModel.UIState

internal object UiStateWithDialog : suspend (UIState, DialogState) -> UIState {
	override suspend fun invoke(uiState: UIState, dialogState: DialogState) = uiState.copy(
		showRenameDialog = dialogState.showRenameDialog,
		showDeleteDialog = dialogState.showDeleteDialog
	)
}
