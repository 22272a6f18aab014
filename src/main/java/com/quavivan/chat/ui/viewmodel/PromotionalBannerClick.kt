package com.quavivan.chat.ui.viewmodel

import com.quavivan.chat.data.model.navigation.Navigation
import navigation.ActionChannel

/** Closes the sheet for subscribed users, otherwise opens the Pro screen. */
suspend fun CHRPViewModel.navigateFromPromotionalBanner() {
    val subscription = subscriptions.loadPurchaseInfo("CHRPViewModel", 0, 0, 0, 0)
    // No subscription means not Pro. A subscription whose active flag is null counts as Pro.
    val isPro = if (subscription != null) subscription.active ?: true else false
    if (isPro) {
        ActionChannel.channel.send(Navigation.CloseSheet)
    } else {
        ActionChannel.channel.send(Navigation.GetYouProScreen)
    }
}
