package store

import com.quavivan.chat.data.model.navigation.Navigation
import navigation.ActionChannel

/** Opens the upgrade (YouPro) sheet. */
suspend fun openUpgradePage() {
    ActionChannel.channel.send(Navigation.GetYouProScreen)
}
