/*
 * Tests two mic buttons that share the SpeechRecognitionHelper from DI: the one on MainActivity's
 * chat screen, and QueryBarMicButton composed on its own with a dedicated Recomposer. Each test
 * taps the mic, waits for the activity's recorded permission request and answers it with
 * RECORD_AUDIO granted. It then drives the shadowed SpeechRecognizer by hand. A new recognizer
 * intent shows that listening began, and triggered callbacks deliver the recognized words.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.activity.compose.setContent
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ActivityScenario
import app.chat.tasks.SpeechRecognitionHelper
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.theme.YouAppTheme
import com.quavivan.chat.ui.view.waitFor
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import resources.Res
import resources.microphone
import resources.voice_dictation

/**
 * Tapping the mic asks for RECORD_AUDIO; once the user grants it the recognizer starts, and
 * the words it hears appear in the query bar.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceDictationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun recognizedWordsAppearInTheQueryBar() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            compose.onNodeWithContentDescription(runBlocking { getString(Res.string.microphone) }).performClick()
            // Read inside onActivity on each poll, because the request is recorded on the activity
            // only after the click has been handled.
            var asked: ShadowActivity.PermissionsRequest? = null
            compose.waitFor {
                scenario.onActivity { asked = shadowOf(it).lastRequestedPermission }
                asked != null
            }
            // RECORD_AUDIO must be the only permission requested.
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked!!.requestedPermissions.toList())
            // The user allows the microphone: the system grants it and answers the request.
            scenario.onActivity {
                shadowOf(it.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
                // The recorded request code and permissions are passed back unchanged, so the
                // result is matched to the mic's own request.
                it.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            // The shadow exposes the intent the recognizer was last started with and lets the test
            // fire its listener callbacks.
            val recognizer = shadowOf(DiHolder.diDirect.instance<SpeechRecognitionHelper>().recognizer)
            compose.waitFor { recognizer.lastRecognizerIntent != null }
            val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("about penguins")) }
            // Results arrive as a list under RESULTS_RECOGNITION; here it has one entry.
            recognizer.triggerOnResults(heard)
            // The words must be in the node that accepts text input, so they landed in the query
            // bar and not in some other label.
            compose.waitFor { compose.onAllNodes(hasText("about penguins") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /**
     * The chat bar's mic button: once the recognizer is ready a tap stops it instead of starting
     * another session, the final words land in the bar, and the next tap starts listening again.
     */
    @Test
    fun tapWhileListeningStopsTheRecognizer() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val helper = DiHolder.diDirect.instance<SpeechRecognitionHelper>()
            // This is Compose state, so writes through onQueryChanged are seen by getQuery and by
            // the waits below.
            var query by mutableStateOf(TextFieldValue())
            // Composed as the app composes: its coroutines run on the main thread.
            val recomposer = Recomposer(AndroidUiDispatcher.Main)
            // Until it is cancelled at the end, this loop composes the content set below and
            // applies its changes.
            CoroutineScope(AndroidUiDispatcher.Main).launch { recomposer.runRecomposeAndApplyChanges() }
            scenario.onActivity {
                // Only the mic button is composed, backed by the local query state, so the test
                // reads the bar's text from query instead of from the screen.
                it.setContent(recomposer) { YouAppTheme { QueryBarMicButton(speechRecognizer = helper, getQuery = { query }, onQueryChanged = { query = it }) } }
            }
            val recognizer = shadowOf(helper.recognizer)
            // Taken before the first tap, so a different intent object later shows that a new
            // listening session began.
            val earlier = recognizer.lastRecognizerIntent
            val mic = compose.onNodeWithContentDescription(runBlocking { getString(Res.string.voice_dictation) })
            mic.performClick()
            var asked: ShadowActivity.PermissionsRequest? = null
            compose.waitFor {
                scenario.onActivity { asked = shadowOf(it).lastRequestedPermission }
                asked != null
            }
            scenario.onActivity {
                shadowOf(it.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
                it.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            compose.waitFor { recognizer.lastRecognizerIntent !== earlier }
            val listening = recognizer.lastRecognizerIntent
            // Reports the recognizer as ready, so the next tap is one made while listening.
            recognizer.triggerOnReadyForSpeech(Bundle())
            compose.waitForIdle()
            mic.performClick()
            compose.waitForIdle()
            // A second startListening would record a new intent object, so the same one means the
            // tap did not start another session.
            assertSame(listening, recognizer.lastRecognizerIntent)
            recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("about penguins")) })
            // The final words still reach query through onQueryChanged after the tap stopped
            // listening.
            compose.waitFor { query.text == "about penguins" }
            mic.performClick()
            // The third tap must start listening again, recorded as a new intent.
            compose.waitFor { recognizer.lastRecognizerIntent !== listening }
            // Stops the recomposer's loop so its coroutine does not outlive the test.
            recomposer.cancel()
        }
    }
}
