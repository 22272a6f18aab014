/*
 * Signs in and asks a question through ChatHistoryTest's helpers, then launches the activity and
 * requests a share link. It waits for the chooser intent that carries the ACTION_SEND intent and
 * checks that the link points at the stub server with this chat's id.
 */
package com.quavivan.chat.ui.viewmodel

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.quavivan.chat.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** Sharing the open chat hands the system a link to that chat, made by the stub server. */
@RunWith(RobolectricTestRunner::class)
class ChatShareTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun sharingTheOpenChatSendsALinkToIt() {
        val history = ChatHistoryTest()
        history.signedIn()
        val chatId = history.ask("Why is the sky blue")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            history.vm.generateShareUrl()

            var chooser: Intent? = null
            compose.waitUntil(timeoutMillis = 10_000) {
                // nextStartedActivity is read on the activity's thread and polled until a started
                // intent appears.
                scenario.onActivity { chooser = Shadows.shadowOf(it).nextStartedActivity }
                chooser != null
            }
            val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, sent.action)
            val link = sent.getStringExtra(Intent.EXTRA_TEXT)!!
            // Passing the link as the assertion message shows it whenever the check fails.
            assertTrue(link, link.startsWith("${history.server.baseUrl}/search?"))
            assertTrue(link, link.contains("&cid=c1_$chatId-") && link.endsWith("&tbm=youchat"))
        }
    }
}
