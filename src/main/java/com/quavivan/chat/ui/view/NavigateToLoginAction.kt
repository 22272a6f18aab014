/*
 * Asks a supplied suspending callback to go to the login screen; execute returns only once that
 * callback finishes.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.data.model.navigation.Navigation

internal class NavigateToLoginAction(
    private val clearFocusAndNavigate: suspend (Navigation.ActionOrDestination) -> Unit,
) {
    suspend fun execute() {
        clearFocusAndNavigate(Navigation.LoginScreen)
    }
}
