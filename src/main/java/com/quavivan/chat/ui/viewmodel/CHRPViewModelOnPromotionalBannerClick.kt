package com.quavivan.chat.ui.viewmodel

import com.quavivan.chat.data.model.navigation.Navigation
import kotlinx.coroutines.launch
import navigation.ActionChannel

/**
 * Handles promotional banner button click.
 *
 * - If user is logged in: navigate to YouPro
 * - If not logged in: register a login listener, then navigate to Login
 *
 * @param isLoggedIn whether the user is currently logged in
 */
suspend fun CHRPViewModel.onPromotionalBannerClick(isLoggedIn: Boolean) {
    // Logged-in users go straight to YouPro, so no login listener is added on this path.
    if (isLoggedIn) {
        ActionChannel.channel.send(Navigation.GetYouProScreen)
    } else {
        // The listener is added before navigating, so it is already in place when the Login screen
        // opens.
        auth.addListener(
            listener = promotionalBannerLoginListener(this)
        )
        ActionChannel.channel.send(Navigation.LoginScreen)
    }
}

/** After the sign-in the banner started, opens YouPro as a banner click by a signed-in user does. */
private fun promotionalBannerLoginListener(model: CHRPViewModel): () -> Unit = {
    model.scope.launch { ActionChannel.channel.send(Navigation.GetYouProScreen) }
}
