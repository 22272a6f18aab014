package app.chat.tasks

/** Receives what SpeechRecognitionHelper hears: partial and final text, or an error message. */
interface SpeechResultListener {
    fun onResult(text: String)

    fun onPartialResult(text: String)

    fun onError(message: String)
}
