package org.mozilla.fenix.search

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent

/**
 * Starts the system's speech recognizer; the dialog searches for what it hears.
 */
internal class MicrophoneClickHandler(private val fragment: SearchDialogFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        try {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, SearchDialogFragment.VOICE_SEARCH_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            // No speech recognizer on this device: the button does nothing.
        }
    }
}
