/*
 * Opens the rename dialog by asking the view model to show it.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel

internal class RenameDialogAction(
    private val viewModel: CHRPViewModel,
) {
    fun execute() {
        viewModel.showRenameDialog()
    }
}
