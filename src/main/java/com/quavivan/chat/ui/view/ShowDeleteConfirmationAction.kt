/*
 * Asks the view model to show the delete confirmation; nothing is deleted here.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class ShowDeleteConfirmationAction(private val vm: CHRPViewModel) {
    suspend fun execute() {
        vm.showDeleteConfirmation()
    }
}
