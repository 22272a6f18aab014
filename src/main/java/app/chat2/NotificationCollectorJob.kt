package app.chat2

import android.app.NotificationManager
import app.chat.flow.NotificationUpdateCollector
import app.chat.stream.MappingFlowCollector
import app.request.ObserveSuspendLambda
import com.quavivan.chat.domain.chat.ChatNotificationService
import kotlinx.coroutines.flow.transformLatest

/**
 * Background job that observes chat messages and updates the notification.
 */
class NotificationCollectorJob(
    private val session: ChatViewModel,
    private val service: ChatNotificationService,
    private val manager: NotificationManager,
    private val message: String
) {
    suspend fun invokeSuspend() {
        val messagesFlow = session.messages
        val componentFlow = ObserveSuspendLambda(2).let {
            // transformLatest cancels the transform still running for an older messages value when a
            // newer one arrives.
            messagesFlow.transformLatest(it)
        }

        val collector = NotificationUpdateCollector(service, manager, message, 1)
        // Suspends until the messages flow completes or this job is cancelled.
        componentFlow.collect(MappingFlowCollector(collector, 3))
    }
}
