/*
 * Sends a query from MainActivity's chat screen and, once the answer is visible, inspects what the
 * shadow application recorded: the started service and the posted notifications. Because the test
 * plays the system's part, POST_NOTIFICATIONS is granted and the service's binder is registered
 * for bindService before the activity starts.
 */
package com.quavivan.chat.domain.chat

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quavivan.chat.MainActivity
import com.quavivan.chat.R
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.view.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sending a query starts the chat notification service; bound to it, the session posts the
 * "generating" notification with a Stop action.
 */
@RunWith(RobolectricTestRunner::class)
class GeneratingNotificationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun queryStartsTheServiceAndItsStopNotification() {
        startProgram()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric runs no services by itself: the system's part (create the service, hand its binder to bindService).
        val service = Robolectric.buildService(ChatNotificationService::class.java).create().get()
        val component = ComponentName(app, ChatNotificationService::class.java)
        // Every bindService call for this component now receives this one instance's binder, so
        // the session and the test see the same service.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(null))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Where do penguins live")
            compose.onNodeWithContentDescription("Submit").performClick()
            // Polls until the answer text is shown; the service and notification checks run only
            // after that.
            compose.waitFor { compose.onAllNodes(hasText("The longest word is penguins.", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // nextStartedService takes the earliest recorded startService intent, which must name
            // the notification service.
            assertEquals(component, shadowOf(app).nextStartedService.component)
            val manager = app.getSystemService(NotificationManager::class.java)
            // single fails on zero or several matches; notifications are matched by their
            // android.title extra against the string resource.
            val generating = shadowOf(manager).allNotifications.single {
                it.extras.getString("android.title") == app.getString(R.string.notification_title_generating)
            }
            val stop = generating.actions.single()
            assertEquals(app.getString(R.string.notification_action_stop), stop.title.toString())
            // The Stop action's PendingIntent must wrap an intent with this exact action string.
            assertEquals("com.quavivan.browser.STOP_GENERATING", shadowOf(stop.actionIntent).savedIntent.action)
        }
    }
}
