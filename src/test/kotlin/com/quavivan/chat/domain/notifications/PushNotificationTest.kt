package com.quavivan.chat.domain.notifications

import app.preferences.AppSettings
import com.quavivan.chat.startProgram
import di.diDirect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C33: the push messaging service hands a new token to Braze and keeps it in the app's settings. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun newTokenIsKept() {
        startProgram()
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", diDirect.instance<AppSettings>().fcmToken)
    }
}
