package platform

/** Receives the stages of one speech recognition: ready, speech start and end, results, error, completion. */
interface SpeechRecognitionListener {
    fun onReadyForSpeech()

    fun onBeginningOfSpeech()

    fun onEndOfSpeech()

    fun onError(error: String)

    /** The recognized phrases, best first. */
    fun onResults(results: List<String>)

    fun onCompletionOfSpeech()
}
