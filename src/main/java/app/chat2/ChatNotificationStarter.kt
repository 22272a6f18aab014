/*
 * Starts and binds the chat notification service and waits for its binder from the controller's
 * flow. It then hands the session to the service and launches the message observer and, if a
 * NotificationManager exists, the notification collector, both under one new job.
 */
package app.chat2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.quavivan.chat.domain.chat.ChatNotificationService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ChatNotificationStarter(
  private val context: Context,
  private val controller: NotificationController,
  private val session: ChatViewModel
) {
  suspend operator fun invoke(): Unit? {
    context.startForegroundService(
      Intent(context, ChatNotificationService::class.java)
    )
    context.bindService(
      Intent(
        context,
        ChatNotificationService::class.java
      ),
      controller.serviceConnection,
      0
    )
    // Waits until the service has been bound
    val binder = controller.messages.first { it != null } ?: return null
    val service = (binder as ChatBinder).service
    service.also { it ->
      it.sessionScope?.cancel()
      val job = Job()
      it.sessionScope = job
      it.session = session
      // Read once, so the collector keeps this id even if the chat changes later.
      val chatId = session.chatState.value.id
      it.mainScope.launch(job) {
        ObserveMessagesTask(session, it).invoke()
      }
      val notificationManager = it.getSystemService(NotificationManager::class.java)
      if (notificationManager != null) {
        it.stateHolder = it.mainScope.launch(job) {
          NotificationCollectorJob(session, it, notificationManager, chatId).invokeSuspend()
        }
      }
    }
    return Unit
  }
}
