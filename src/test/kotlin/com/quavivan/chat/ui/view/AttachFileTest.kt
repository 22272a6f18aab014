/*
 * Signs in with an address that the current nanosecond time makes unique, and turns on the
 * freemium and file-upload flags. It then launches the main activity and lets the pickFile helper
 * pick a temporary text file. The test checks that the picker was started with an open-document
 * intent and waits until the stub server holds an upload whose bytes decode to the file's text.
 */
package com.quavivan.chat.ui.view

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.preferences.AppSettings
import com.quavivan.chat.MainActivity
import di.DiHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.io.File

/** A signed-in user with free uploads left picks a file; the app uploads it to the server. */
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
            val file = File.createTempFile("notes", ".txt").apply { writeText("penguins live in the south") }
            // pickFile returns the intent that the app started for picking.
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, compose.pickFile(scenario, file).action)
            compose.waitFor { server.uploads.values.any { it.decodeToString() == "penguins live in the south" } }
        }
    }
}
