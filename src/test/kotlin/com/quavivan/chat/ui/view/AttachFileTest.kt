package com.quavivan.chat.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.preferences.AppSettings
import billing.AuthConfig
import com.quavivan.chat.MainActivity
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.server.StubServer
import java.io.File

/** C9: a signed-in user with free uploads left picks a file; the app uploads it to the server. */
@RunWith(RobolectricTestRunner::class)
class AttachFileTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pickedFileIsUploaded() {
        signIn("upload.${System.nanoTime()}@example.com")
        val server = StubServer.local
        val settings = DiHolder.diDirect.instance<AppSettings>()
        settings.freemiumFlag.value = true
        settings.fileUploadsFlag.value = true
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            val checked = CoroutineScope(Dispatchers.IO).async {
                DiHolder.diDirect.instance<AuthConfig>().loadPurchaseInfo("AttachFileTest", 0, 0, 0, 0)
            }
            compose.waitFor { checked.isCompleted }
            compose.onNodeWithContentDescription("Chat query bar camera").performClick()
            compose.waitFor { compose.shown("Upload file") }
            compose.onNodeWithText("Upload file").performClick()
            val file = File.createTempFile("notes", ".txt").apply { writeText("penguins live in the south") }
            var picker: ShadowActivity.IntentForResult? = null
            compose.waitFor {
                scenario.onActivity { picker = shadowOf(it).nextStartedActivityForResult }
                picker != null
            }
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker!!.intent.action)
            scenario.onActivity {
                shadowOf(it).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            compose.waitFor { server.uploads.values.any { it.decodeToString() == "penguins live in the south" } }
        }
    }
}
