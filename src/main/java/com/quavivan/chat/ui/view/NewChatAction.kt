/*
 * Starts a new chat in a fixed order: stop generation, close the drawer, reset the view model,
 * cancel any share-link job, then request input focus.
 */
package com.quavivan.chat.ui.view

import app.events.ChatViewModel
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class NewChatAction(
    private val vm: CHRPViewModel,
    private val closeDrawer: () -> Unit,
    private val global: ChatViewModel
) {

    suspend fun execute() {
        vm.stopGenerating()
        closeDrawer()
        vm.reset(true)
        vm.cancelGenerateShareLinkJob()
        global.requestFocus()
    }
}
