package app.chat.flow

import android.app.NotificationManager
import app.chat2.PostNotificationAction
import com.quavivan.chat.domain.chat.ChatNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Takes the latest step message of the chat (or null) and posts the ongoing notification again
 * with it, under the same id, through PostNotificationAction. Kind 1 is the only kind built.
 */
class NotificationUpdateCollector(
    private val service: ChatNotificationService,
    private val manager: NotificationManager,
    private val chatId: String,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val post = PostNotificationAction(manager, service, chatId, value as String?, null)
        withContext(service.mainDispatcher, post as suspend CoroutineScope.() -> Unit)
    }
}
