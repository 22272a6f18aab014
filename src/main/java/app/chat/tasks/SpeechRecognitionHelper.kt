/*
 * Wraps an Android SpeechRecognizer, built from the application Context held in DI, and relays its
 * callbacks to one SpeechResultListener. startListening stores that listener, attaches the
 * internal RecognitionListener and starts free-form recognition in the default locale with partial
 * results enabled. The internal listener forwards only the top hypothesis of final and partial
 * results and turns error codes into text messages. It also relays the ready, begin and end speech
 * events and ignores buffer, event and RMS callbacks. requestMicPermission asks the current
 * activity for RECORD_AUDIO separately; nothing here ties it to startListening.
 */
package app.chat.tasks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import di.DiHolder
import java.util.Locale
import org.kodein.di.instance

class SpeechRecognitionHelper {

    /**
     * The recognizer is created once per helper, at construction, from the Context tagged
     * "application".
     */
    val recognizer = DiHolder.diDirect.instance<Context>("application").let {
        SpeechRecognizer.createSpeechRecognizer(it)
    }
    /**
     * The listener stays null until startListening; callbacks that arrive before then are dropped.
     * A later call replaces it.
     */
    private var listener: SpeechResultListener? = null

    private val recognitionListener = object : RecognitionListener {
        override fun onResults(results: Bundle?) {
            // Only the first hypothesis is forwarded; a null bundle or empty list forwards
            // nothing.
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let {
                listener?.onResult(it)
            }
        }

        override fun onPartialResults(partialResults: Bundle?) {
            partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let {
                listener?.onPartialResult(it)
            }
        }

        override fun onError(error: Int) {
            // Known codes map to fixed text. Any other code, for example 42, becomes "Unknown
            // error: 42".
            val message = when (error) {
                SpeechRecognizer.ERROR_AUDIO -> "Audio error"
                SpeechRecognizer.ERROR_CLIENT -> "Client error"
                SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                    "Insufficient permissions"
                }

                SpeechRecognizer.ERROR_NETWORK -> "Network error"
                SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout"
                SpeechRecognizer.ERROR_NO_MATCH -> "No speech recognized"
                SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "Recognizer busy"
                SpeechRecognizer.ERROR_SERVER -> "Server error"
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech detected"
                else -> "Unknown error: $error"
            }
            listener?.onError(message)
        }

        override fun onBeginningOfSpeech() { listener?.onBeginningOfSpeech() }
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() { listener?.onEndOfSpeech() }
        override fun onEvent(eventType: Int, params: Bundle?) {}
        override fun onReadyForSpeech(params: Bundle?) { listener?.onReadyForSpeech() }
        override fun onRmsChanged(rmsdB: Float) {}
    }

    /**
     * This suspends until the launcher answers. It returns false when there is no current activity
     * or the result array is empty; otherwise it returns the first entry.
     */
    suspend fun requestMicPermission(): Boolean {
        val activity = DiHolder.diDirect.instance<ActivityProvider>().currentActivity()
        return if (activity != null) {
            activity.launcher.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)).firstOrNull() ?: false
        } else {
            false
        }
    }

    fun startListening(listener: SpeechResultListener) {
        this.listener = listener
        // The same listener object is attached again on every call, so callbacks always reach the
        // newest listener.
        recognizer.setRecognitionListener(recognitionListener)

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now!")
            // Both silence thresholds are 4000 ms.
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 4000)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 4000)
        }

        recognizer.startListening(intent)
    }
}
