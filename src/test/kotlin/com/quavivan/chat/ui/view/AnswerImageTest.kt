package com.quavivan.chat.ui.view

import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.resources.strings.image_view_first_action_label
import resources.Res
import resources.snackbar_successful_save
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.theme.old.YouColors
import com.quavivan.chat.ui.viewmodel.ChatHistoryTest
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.ByteArrayOutputStream
import app.resources.strings.Res as ViewerRes

/**
 * A picture inside an answer loads, opens in the image viewer when tapped, and Save stores it in MediaStore as a PNG;
 * a past chat opened from the drawer shows its picture and its PDF report again.
 */
@RunWith(RobolectricTestRunner::class)
class AnswerImageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pictureInAnswerOpensInTheViewerAndIsSaved() {
        startProgram()
        val question = "Draw a picture of a lighthouse"
        // Robolectric has no MediaStore provider: inserts get ids 1, 2, ... and the bytes written to the first few are kept here.
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        val saved = ByteArrayOutputStream()
        (1..9).forEach { resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$it"), saved) }
        ActivityScenario.launch(MainActivity::class.java).use {
            val save = openPictureInViewer(question, "A picture of lighthouse")
            compose.onNodeWithContentDescription(save).performClick()
            compose.waitFor { compose.shown(runBlocking { getString(Res.string.snackbar_successful_save) }) }
            assertEquals("image/png", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
            val png = saved.toByteArray()
            val expected = StubServer.pictureOf(question).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            assertEquals(expected.getPixel(3, 3), BitmapFactory.decodeByteArray(png, 0, png.size).getPixel(3, 3))
        }
    }

    /** In the dark theme the image viewer is drawn on the dark palette's background, not on the light one's. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun viewerFollowsTheDarkTheme() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            val save = openPictureInViewer("Draw a picture of a harbour", "A picture of harbour")
            compose.waitForIdle()
            val screen = compose.onNode(isRoot() and hasAnyDescendant(hasContentDescription(save))).captureToImage().asAndroidBitmap()
            val pixels = IntArray(screen.width * screen.height).also { screen.getPixels(it, 0, screen.width, 0, 0, screen.width, screen.height) }
            val light = YouColors.lightColors.backgroundQuaternary.toArgb()
            assertTrue("${pixels.count { it == light }} of ${pixels.size} pixels in the light background", pixels.count { it == light } < pixels.size / 20)
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun reopenedChatShowsItsPictureAndReport() {
        val history = ChatHistoryTest()
        history.signedIn()
        history.ask("Draw a picture and a PDF report of a harbour")
        history.ask("How do tides work")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Open drawer").performClick()
            compose.waitFor { compose.shown("Draw a picture and a PDF") }
            compose.onAllNodesWithText("Draw a picture and a PDF").onFirst().performClick()
            compose.waitFor { pictureLoaded("A picture of harbour") }
            compose.waitFor { compose.shown("harbour-report.pdf") }
        }
    }

    /** Loaded: the picture has a height (none while loading) and is clickable (a failed load is not). */
    private fun pictureLoaded(picture: String) =
        compose.onAllNodesWithContentDescription(picture).fetchSemanticsNodes().any { SemanticsActions.OnClick in it.config && it.size.height > 0 }

    /** Asks [question], waits for [picture] to load, opens it in the viewer and returns the viewer's Save label once shown. */
    private fun openPictureInViewer(question: String, picture: String): String {
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput(question)
        compose.onNodeWithContentDescription("Submit").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { pictureLoaded(picture) }
        // It may lie below the screen's edge, so it is tapped through its click action.
        compose.onAllNodesWithContentDescription(picture).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        val save = runBlocking { getString(ViewerRes.string.image_view_first_action_label) }
        compose.waitFor { compose.onAllNodesWithContentDescription(save).fetchSemanticsNodes().isNotEmpty() }
        return save
    }
}
