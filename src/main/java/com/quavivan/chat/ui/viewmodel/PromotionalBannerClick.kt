package com.quavivan.chat.ui.viewmodel

import com.quavivan.chat.data.model.navigation.Navigation
import membership.fetchSubscription
import navigation.Navigator

/** Closes the sheet for subscribed users, otherwise opens the Pro screen. */
suspend fun CHRPViewModel.navigateFromPromotionalBanner() {
    val subscription = subscriptions.fetchSubscription("CHRPViewModel")
    // No subscription means not Pro. A subscription whose isSubscribed is null counts as Pro.
    val isPro = if (subscription != null) subscription.isSubscribed ?: true else false
    if (isPro) {
        Navigator.channel.navigate(Navigation.CloseSheet)
    } else {
        Navigator.channel.navigate(Navigation.GetYouProScreen)
    }
}
