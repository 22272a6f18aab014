package com.quavivan.chat.ui.viewmodel

import com.quavivan.chat.data.model.navigation.Navigation
import navigation.ActionChannel

/**
 * Sends navigation to the YouPro screen when the size limit is exceeded.
 */
suspend fun CHRPViewModel.showSizeLimitExceededDialog() {
    ActionChannel.channel.send(Navigation.GetYouProScreen)
}
