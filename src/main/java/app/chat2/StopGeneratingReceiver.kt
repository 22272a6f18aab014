/*
 * Handles the stop-generating broadcast by ending the notification service's chat session when the
 * chat id in the intent matches the current chat.
 */
package app.chat2

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quavivan.chat.domain.chat.ChatNotificationService

class StopGeneratingReceiver(
    private val service: ChatNotificationService
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent is ignored, and so is any other action.
        if (intent == null) return

        when (intent.action) {
            "com.quavivan.browser.STOP_GENERATING" -> {
                val chatId = intent.getStringExtra("com.quavivan.chat.EXTRA_CHAT_ID")
                val session = service.session
                if (session != null) {
                    val currentValue = session.currentChat.value
                    if (currentValue.id == chatId) {
                        // Cancels the session scope and the session, then stops the foreground
                        // service and removes its notification.
                        service.sessionScope?.cancel()
                        session.cancel()
                        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    }
                }
            }
        }
    }
}
