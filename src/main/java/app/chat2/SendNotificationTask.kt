/*
 * Starts the chat notification service through ChatNotificationStarter. That call is the block of
 * runSuspendCatching, along with the notifications input request, the given title and body, and
 * the rationale flag from the controller's settings.
 */
package app.chat2

import android.content.Context
import app.chat.tasks.AppUtils.runSuspendCatching
import app.chat.tasks.InputRequest
import app.chat.tasks.NamedRequest

class SendNotificationTask(
  private val title: String,
  private val body: String,
  private val controller: NotificationController,
  private val context: Context,
  private val session: ChatViewModel
) {
  suspend operator fun invoke() {
    runSuspendCatching(
      InputRequest.Notifications,
      NamedRequest(title, body),
      controller.settings.notificationsRationaleDisplayed
    ) {
      ChatNotificationStarter(context, controller, session).invoke()
    }
  }
}
