/*
 * Handles a share click by clearing focus and navigating to the login screen through the supplied
 * callback.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.data.model.navigation.Navigation

class ShareClickAction(
    private val clearFocusAndNavigate: suspend (Navigation.ActionOrDestination) -> Unit
) {
    suspend fun execute() {
        clearFocusAndNavigate(Navigation.LoginScreen)
    }
}
