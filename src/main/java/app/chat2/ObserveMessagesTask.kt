/*
 * Passes each statusCopy value to the service, suspending until the flow ends or the coroutine is
 * cancelled.
 */
package app.chat2

import com.quavivan.chat.domain.chat.ChatNotificationService

class ObserveMessagesTask(
  private val session: ChatViewModel,
  private val service: ChatNotificationService
) {

  suspend operator fun invoke() {
    session.statusCopy.collect { update ->
      service.onMessagesUpdated(update)
    }
  }
}
