/*
 * Holds the service connection whose binder other code awaits through messages, and launches the
 * notification flow on an IO-backed scope. showNotification loads two string resources from the
 * application context. It hands them, with this controller and the chat, to SendNotificationTask
 * without waiting for it to finish.
 */
package app.chat2

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import di.diDirect
import org.kodein.di.instance
import app.preferences.AppSettings
import com.quavivan.chat.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class NotificationController(
  val settings: AppSettings,
  ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
  private val scope = CoroutineScope(ioDispatcher)
  val messages = MutableStateFlow<ChatBinder?>(null)
  val serviceConnection = object : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
      // A binder of another type is stored as null, so code waiting for a non-null value keeps
      // waiting.
      messages.value = binder as? ChatBinder
    }

    override fun onServiceDisconnected(name: ComponentName?) = Unit
  }

  fun showNotification(conversation: ChatViewModel) {
    val context: Context = diDirect.instance<Context>(tag = "application")
    val title = context.getString(R.string.error_notifs_disabled)
    val body = context.getString(R.string.allow_notifications_body)
    scope.launch {
      SendNotificationTask(
        title, body, this@NotificationController, context, conversation
      ).invoke()
    }
  }
}
