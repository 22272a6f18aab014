package com.quavivan.chat.ui.viewmodel

import com.quavivan.chat.data.model.navigation.Navigation
import startup.AppServices

suspend fun CHRPViewModel.showSizeLimitExceededDialog() {
    // Going over the size limit leads to the YouPro screen.
    AppServices.navigator.navigate(Navigation.GetYouProScreen)
}
