/*
 * Drives the photo flow end to end on the real activity under Robolectric. signIn starts the
 * program and signs in, then the upload flags are turned on and a blue PNG is picked through
 * pickFile. The photo is sent with a question, and its thumbnail is opened in the image viewer.
 * The viewer's share button must start a chooser that wraps an ACTION_SEND intent whose stream is
 * a provider URI. The test reads the file behind that URI from the app's cache folder and checks a
 * decoded pixel. Every wait goes through waitFor, so main-looper work keeps advancing between
 * checks.
 */
package com.quavivan.chat.ui.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.chat.model.AgentMode
import app.preferences.AppSettings
import app.resources.strings.image_view_second_action_label
import com.quavivan.chat.MainActivity
import di.DiHolder
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.Res
import resources.attached_image
import stubs.server.StubServer
import java.io.File
import app.resources.strings.Res as ViewerRes

/** A photo sent with a question opens from the chat in the image viewer, which shares it as a PNG. */
@RunWith(RobolectricTestRunner::class)
class ImageViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun sentPhotoOpensInTheViewerAndIsShared() {
        // The nanoTime suffix gives each run a fresh address, so the code the server keeps for it
        // belongs to this run alone.
        signIn("image.${System.nanoTime()}@example.com")
        val settings = DiHolder.diDirect.instance<AppSettings>()
        // Both flags are set before the activity launches.
        settings.freemiumFlag.value = true
        settings.fileUploadsFlag.value = true
        // The agent the server names for uploads (one that reads images): the app switches to it from Smart to pick a file
        settings.uploadsAgent = AgentMode.Genius
        val photo = File.createTempFile("penguin", ".png")
        // An 8 by 6 bitmap filled with blue is written as PNG, which is lossless, so the shared
        // copy can be compared pixel for pixel.
        photo.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.pickFile(scenario, photo)
            // The upload is found by its bytes rather than its key, because the test does not know
            // the name the server stores it under.
            compose.waitFor { StubServer.local.uploads.values.any { it.contentEquals(photo.readBytes()) } }
            compose.onNode(hasSetTextAction()).performTextInput("What bird is this")
            // The bar's row is crowded on a narrow screen, so the button is pressed through its click action.
            compose.onNodeWithContentDescription("Submit").performSemanticsAction(SemanticsActions.OnClick)
            // The stub answer counts the distinct words of the question, and "What bird is this"
            // has four, so this waits until the answer has streamed.
            compose.waitFor { compose.shown("Your question has 4 distinct words.") }
            // getString is a suspend function, hence runBlocking; the label comes from resources
            // rather than being written out.
            val attached = runBlocking { getString(Res.string.attached_image) }
            compose.waitFor { compose.onAllNodesWithContentDescription(attached).fetchSemanticsNodes().isNotEmpty() }
            // onFirst picks one node when more than one carries the description.
            compose.onAllNodesWithContentDescription(attached).onFirst().performClick()
            // The share button is found by the viewer's second action label, which lives in its
            // own resource bundle imported as ViewerRes.
            val share = runBlocking { getString(ViewerRes.string.image_view_second_action_label) }
            compose.waitFor { compose.onAllNodesWithContentDescription(share).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(share).performClick()
            var chooser: Intent? = null
            // nextStartedActivity takes each started intent off the queue, so polling skips any
            // other intent until a chooser appears.
            compose.waitFor {
                scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
                chooser?.action == Intent.ACTION_CHOOSER
            }
            // The chooser carries the real share intent in EXTRA_INTENT.
            val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            // The file provider's "cache" path is the app's cache folder.
            val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("com.quavivan.chat.provider", stream.authority)
            // A stream path of "/cache/x.png" becomes "x.png", which is then resolved under the
            // app's cache folder.
            val png = File(RuntimeEnvironment.getApplication().cacheDir, stream.path!!.removePrefix("/cache/")).readBytes()
            val shared = BitmapFactory.decodeByteArray(png, 0, png.size)
            // Pixel (2, 2) lies inside the 8 by 6 image and must still be the blue it was filled
            // with.
            assertEquals(Color.BLUE, shared.getPixel(2, 2))
        }
    }
}
