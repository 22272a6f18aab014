package com.quavivan.chat.domain.notifications

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppSettings
import com.google.firebase.messaging.RemoteMessage
import com.quavivan.chat.awaitOnMainLooper
import com.quavivan.chat.startProgram
import di.diDirect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push messaging service hands a new token to Braze and keeps it in the app's settings;
 * a Braze push it receives is shown as a notification, any other message only logged.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun newTokenIsKept() {
        startProgram()
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", diDirect.instance<AppSettings>().fcmToken)
    }

    @Test
    fun brazePushIsShownAndOtherMessagesAreNot() {
        startProgram()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the system's part once the user allows notifications (SDK 33+)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("t" to "Not a Braze push", "a" to "Dropped")).build())
        service.onMessageReceived(RemoteMessage.Builder("to")
            .setData(mapOf("_ab" to "true", "t" to "Your report is ready", "a" to "Open the chat to read it")).build())
        // Braze builds and posts the notification on its own background work
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitOnMainLooper(what = { "no notification" }) { manager.allNotifications.isNotEmpty() }
        val push = manager.allNotifications.single()
        assertEquals("Your report is ready", push.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Open the chat to read it", push.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // tapping or dismissing it reaches the library's components, which the app's manifest names
        assertNotNull(app.packageManager.resolveActivity(shadowOf(push.contentIntent).savedIntent, 0))
        assertEquals(1, app.packageManager.queryBroadcastReceivers(shadowOf(push.deleteIntent).savedIntent, 0).size)
    }
}
