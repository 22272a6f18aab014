/*
 * Shows a snackbar holding the current banner message from the locale state.
 */
package com.quavivan.chat.ui.view

import app.resources.strings.LocaleState
import app.ui.model.YouSnackbarContent
import com.quavivan.chat.ui.utils.YouSnackbarState

class FeedbackSnackBarAction(private val snackbarState: YouSnackbarState) {
    suspend fun execute() {
        // The message is read on each call, not at construction, so later changes appear.
        val content = YouSnackbarContent(LocaleState.bannerMessage.value)
        snackbarState.showSnackbar(content)
    }
}
