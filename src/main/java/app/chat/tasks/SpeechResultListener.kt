package app.chat.tasks

/**
 * Receives what SpeechRecognitionHelper hears: when it is ready, when speech begins and ends, partial
 * and final text, or an error message.
 */
interface SpeechResultListener {
    fun onReadyForSpeech() {}

    fun onBeginningOfSpeech() {}

    fun onEndOfSpeech() {}

    fun onResult(text: String)

    fun onPartialResult(text: String)

    fun onError(message: String)
}
