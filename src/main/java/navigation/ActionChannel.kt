package navigation

import com.quavivan.chat.data.model.navigation.Navigation
import kotlinx.coroutines.channels.Channel

/**
 * Navigation requests made outside Compose; the root composition collects them and hands each one
 * to the navigator.
 */
object ActionChannel {
    val channel = Channel<Navigation.ActionOrDestination>(Channel.UNLIMITED)
}
