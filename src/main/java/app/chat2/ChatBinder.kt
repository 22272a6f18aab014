package app.chat2

import android.os.Binder
import com.quavivan.chat.domain.chat.ChatNotificationService

/** What binding to the chat notification service hands out: the running service itself. */
class ChatBinder(val service: ChatNotificationService) : Binder()
