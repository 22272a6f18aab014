/*
 * Posts an already built notification under a given id through ShowNotificationAction. That call
 * is the block of runSuspendCatching, which also gets the notifications input request, a
 * NamedRequest built from the title and body, and the service settings'
 * notificationsRationaleDisplayed flag. Nothing is returned to the caller.
 */
package app.chat2

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import app.chat.tasks.AppUtils.runSuspendCatching
import app.chat.tasks.InputRequest
import app.chat.tasks.NamedRequest
import com.quavivan.chat.domain.chat.ChatNotificationService

class PostNotificationTask(
  private val title: String,
  private val body: String,
  private val service: ChatNotificationService,
  private val notificationManager: NotificationManagerCompat,
  private val notificationId: Int,
  private val notification: Notification
) {
  suspend operator fun invoke() {
    runSuspendCatching(
      InputRequest.Notifications,
      NamedRequest(title, body),
      service.settings.notificationsRationaleDisplayed
    ) {
      ShowNotificationAction(service, notificationManager, notificationId, notification).invoke()
    }
  }
}
