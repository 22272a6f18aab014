package com.quavivan.chat.ui.viewmodel

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import platform.SpeechRecognitionListener
import app.chat2.ChatViewModel

/**
 * Speech recognition listener that inserts transcription text into the current
 * query field rather than replacing it. Tracks incremental transcription chunks
 * as the user speaks.
 */
class SpeechListener(
    initial: TextFieldValue,
    private val model: CHRPViewModel,
    private val onQueryChanged: (TextFieldValue) -> Unit,
) : SpeechRecognitionListener {
        // Snapshot of user text at the beginning of speech
        private var workingText: String = initial.text
        // Insertion position
        private var insertionPoint: Int = initial.selection.start

        // Separators for deciding if we need a space
        private fun isSeparator(c: Char) = c.isWhitespace() || ",.;:!?\"'()[]{}".toCharArray().contains(c)

        // The current spoken chunk from the recognizer (e.g. "is this real")
        private var currentChunk: String = ""

        override fun onReadyForSpeech() {
            model._isMicListening.value = true
        }

        override fun onBeginningOfSpeech() {
        }

        override fun onEndOfSpeech() {
            // No-op
        }

        override fun onError(error: String) {
            model._isMicListening.value = false
        }

        /**
         * Recognizers resend growing phrases, so each result is compared with currentChunk. Only
         * new text is written, and the user's text around the insertion point is kept.
         */
        override fun onResults(results: List<String>) {
            val recognized = results.firstOrNull().orEmpty().trim()
            if (recognized.isEmpty()) return

            when {
                // New longer phrase starting with what we last inserted
                recognized.startsWith(currentChunk) -> {
                    // For example, chunk "is this" and result "is this real" give delta " real".
                    // It goes after the chunk. The first result always lands here because
                    // currentChunk starts empty, so it is inserted without a separator.
                    val delta = recognized.substring(currentChunk.length)
                    if (delta.isEmpty()) return
                    val currentInsPoint = insertionPoint + currentChunk.length
                    val before = workingText.substring(0, currentInsPoint)
                    val after = workingText.substring(currentInsPoint)
                    workingText = before + delta + after
                    currentChunk = recognized
                }

                // The recognized phrase is a prefix of the current chunk: no new words
                currentChunk.startsWith(recognized) -> {
                    // A shorter repeat of the chunk adds nothing, and no query update is sent.
                    return
                }

                // New words: handle insertion with optional separator
                else -> {
                    // A phrase that does not extend the chunk goes after it. The previous chunk
                    // stays in the text.
                    val currentInsPoint = insertionPoint + currentChunk.length
                    val before = workingText.substring(0, currentInsPoint)
                    val after = workingText.substring(currentInsPoint)

                    // Decide whether we need a separator space
                    val needSep = currentInsPoint > 0 &&
                        !isSeparator(workingText[currentInsPoint - 1]) &&
                        !isSeparator(recognized.first())
                    // For example, "hello" with the cursor at 5 and result "world" gives "hello
                    // world", and insertionPoint becomes 6.
                    val insertion = if (needSep) " $recognized" else recognized

                    workingText = before + insertion + after
                    // Skipping the added space keeps insertionPoint + currentChunk.length at the
                    // end of the inserted words for later results.
                    insertionPoint = currentInsPoint + (if (needSep) 1 else 0)
                    currentChunk = recognized
                }
            }

            // Place cursor at the end of this recognition chunk
            val cursor = insertionPoint + currentChunk.length
            // Every non-empty, changed result moves the cursor to the end of the chunk and turns
            // search on.
            onQueryChanged(
                TextFieldValue(workingText, selection = TextRange(cursor, cursor))
            )
            (model.chat.chat as ChatViewModel).setSearchEnabled(true)
        }

        override fun onCompletionOfSpeech() {
            model._isMicListening.value = false
        }
    }
