/*
 * Shows a microphone button in the query bar that starts and stops speech dictation and writes the
 * recognized text into the query field. A tap launches a coroutine that either stops the
 * recognizer or, after a permission request, starts it with a listener built by createListener.
 * That listener holds one session's dictation state. On each partial or final result it calls
 * updateQueryBar to splice the text into the live query at the previously inserted range, then
 * pushes the result through onQueryChanged. Only the listener changes isListening, and that value
 * picks the stop or mic icon.
 */
@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package com.quavivan.chat.ui.component.chrp.queryBar

import actions.ActionHandler
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Alignment
import app.chat2.ChatViewModel as ChatSessionViewModel
import conversation.ChatService
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.NoRippleTheme
import di.diDirect
import dimens.Dimens
import analytics.events.VoiceDictationToggledAction
import app.events.ChatActions
import app.events.ChatViewModel
import icons.micIcon
import kotlinx.coroutines.launch
import logging.QueryBarLogTag
import app.helpers.AppUtils.logDebug
import app.helpers.AppUtils.logError
import app.helpers.AppUtils.logger as appLogger
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import app.ui.model.TypingEvent
import resources.Res
import resources.ic_stop
import resources.voice_dictation
import app.chat.tasks.SpeechRecognitionHelper
import app.chat.tasks.SpeechResultListener

/**
 * getQuery is a function rather than a value, so the listener reads the current query at each
 * result instead of the text that existed when listening began.
 */
@Composable
fun QueryBarMicButton(
    modifier: Modifier = Modifier,
    speechRecognizer: SpeechRecognitionHelper,
    getQuery: () -> TextFieldValue,
    onQueryChanged: (TextFieldValue) -> Unit,
) {
    val voiceIcon = painterResource(micIcon())
    val stopIcon = painterResource(Res.drawable.ic_stop)
    val voiceDictationDescription = stringResource(Res.string.voice_dictation)
    val coroutineScope = rememberCoroutineScope()
    // Only the listener's setListening callback writes this state; a tap never changes it
    // directly.
    val isListening = remember { mutableStateOf(false) }
    // Starts false whenever the button enters composition, so the first tap after that always
    // calls requestMicPermission. A granted result is kept, so later taps skip the request.
    val hasRecordAudioPermission = remember { mutableStateOf(false) }
    val chatService = remember { diDirect.instance<ChatService>() }
    val analytics = remember { diDirect.instance<ActionHandler>() }
    // The injected ChatActions is cast to ChatViewModel to reach sendType; any other
    // implementation makes this cast throw.
    val global = remember { diDirect.instance<ChatActions>() as ChatViewModel }
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // The two MutableState holders are not keys because the lambda reads their .value at tap
        // time, so it sees current values without being rebuilt.
        val onClick: () -> Unit = remember(
            coroutineScope,
            speechRecognizer,
            global,
            chatService,
            getQuery,
            onQueryChanged,
            analytics
        ) {
            {
                coroutineScope.launch {
                    // Stopping only calls stopListening. The stop icon stays until the listener
                    // reports an error or a final result and sets isListening to false.
                    if (isListening.value) {
                        analytics.track(VoiceDictationToggledAction(false))
                        speechRecognizer.recognizer.stopListening()
                    } else {
                        if (hasRecordAudioPermission.value) {
                            // Each start gets a fresh listener, so segments, the last text and the
                            // insertion range begin empty for every session.
                            speechRecognizer.startListening(
                                createListener(
                                    chatService,
                                    getQuery,
                                    onQueryChanged
                                ) { isListening.value = it }
                            )
                            analytics.track(VoiceDictationToggledAction(true))
                        } else {
                            // A denial is stored as false, so the next tap calls
                            // requestMicPermission again.
                            hasRecordAudioPermission.value = speechRecognizer.requestMicPermission()

                            if (!hasRecordAudioPermission.value) {
                                // When permission is still missing, the chat view model is sent
                                // TypingEvent.EnablePermissions and the recognizer is not started.
                                global.sendType(TypingEvent.EnablePermissions)
                            } else {
                                speechRecognizer.startListening(
                                    createListener(
                                        chatService,
                                        getQuery,
                                        onQueryChanged
                                    ) { isListening.value = it }
                                )
                                analytics.track(VoiceDictationToggledAction(true))
                            }
                        }
                    }
                }
            }
        }

        IconButton(
            onClick = onClick,
            modifier = modifier.size(Dimens.micButtonSize).wrapContentHeight(Alignment.Bottom),
        ) {

            // The stop icon uses the accent tint and the mic icon uses the tertiary tint, so the
            // color also shows whether dictation is running.
            if (isListening.value) {
                val dictationButtonColor = theme.oldColors.accent

                Icon(
                    painter = stopIcon,
                    contentDescription = voiceDictationDescription,
                    modifier = Modifier
                        .width(Dimens.micIconSize)
                        .height(Dimens.micIconExtent),
                    tint = dictationButtonColor
                )
            } else {
                val dictationButtonColor = theme.oldColors.uiTertiary

                Icon(
                    painter = voiceIcon,
                    contentDescription = voiceDictationDescription,
                    modifier = Modifier
                        .width(Dimens.micIconSize)
                        .height(Dimens.micIconExtent),
                    tint = dictationButtonColor
                )
            }
        }
    }
}

private fun createListener(
    chat: ChatService,
    getQuery: () -> TextFieldValue,
    onQueryChanged: (TextFieldValue) -> Unit,
    setListening: (Boolean) -> Unit,
): SpeechResultListener {
    return object : SpeechResultListener {
        /**
         * voiceTextSegments holds utterances already frozen in this session, and voiceText holds
         * the latest result. lastInsertionRange marks where that result sits in the query, so the
         * next partial result replaces it instead of appending.
         */
        private val voiceTextSegments = mutableListOf<String>()
        private var voiceText = ""
        private var lastInsertionRange: TextRange? = null

        override fun onReadyForSpeech() {
            // Clearing the range makes the first result of a session go in at the user's selection
            // rather than over an old range.
            lastInsertionRange = null
            setListening(true)
        }

        override fun onBeginningOfSpeech() {
            // When a new utterance begins after text was recognized, the previous text is frozen
            // into the segments. The range then spans 0 to their combined length; for example, a
            // voiceText of "hello" with no segments gives segments ["hello"] and range (0,5).
            if (voiceText.isNotEmpty()) {
                voiceTextSegments.add(voiceText)
                val insertionPoint = voiceTextSegments.joinToString(separator = "").length
                lastInsertionRange = TextRange(0, insertionPoint)
            }
        }

        override fun onEndOfSpeech() {
        }

        override fun onError(message: String) {
            setListening(false)
        }

        // The helper reports each partial result and then the final one as a single text.
        override fun onPartialResult(text: String) = onResults(listOf(text))

        /**
         * A final result is written like a partial one and then ends the session.
         */
        override fun onResult(text: String) {
            onResults(listOf(text))
            onCompletionOfSpeech()
        }

        fun onResults(results: List<String>) {
            if (results.isNotEmpty()) {
                voiceText = results[0]
                val (newQuery, newRange) = updateQueryBar(
                    query = getQuery(),
                    voiceTextSegments = voiceTextSegments,
                    voiceText = voiceText,
                    lastInsertionRange = lastInsertionRange
                )
                onQueryChanged(newQuery)
                lastInsertionRange = newRange

                // Search is turned on when the latest result has text and off when it is empty;
                // chat.chat is cast to the session view model to do this.
                when {
                    voiceText.isNotEmpty() -> {
                        (chat.chat as ChatSessionViewModel).setSearchEnabled(true)
                    }
                    else -> (chat.chat as ChatSessionViewModel).setSearchEnabled(false)
                }
            }
        }

        fun onCompletionOfSpeech() {
            setListening(false)
            // With more than one frozen segment, the query becomes only their joined text with the
            // cursor at its end. Any text the user had around the dictation is dropped.
            if (voiceTextSegments.size > 1) {
                val fullRecognizedText = voiceTextSegments.joinToString(separator = "")
                val newQuery = TextFieldValue(
                    text = fullRecognizedText,
                    selection = TextRange(fullRecognizedText.length, fullRecognizedText.length),
                )
                onQueryChanged(newQuery)
            }
        }
    }
}

/**
 * Returns the updated query and the range that the inserted text now covers, including any added
 * leading space. The listener passes that range back on the next result so the new text replaces
 * the old.
 */
private fun updateQueryBar(
    query: TextFieldValue,
    voiceTextSegments: List<String>,
    voiceText: String,
    lastInsertionRange: TextRange? = null,
): Pair<TextFieldValue, TextRange?> {
    val logger = QueryBarLogTag

    return try {
        logDebug(appLogger(), logger, message = {
            "update query bar with lastRange=$lastInsertionRange, text='$voiceText', currentText='$query'"
        })

        // An empty result leaves both the query and the range unchanged.
        if (voiceText.isEmpty()) {
            query to lastInsertionRange
        } else if (lastInsertionRange == null) {
            val originalText = query.text
            if (originalText.isEmpty()) {
                // For an empty field the text is the joined segments plus voiceText, the cursor
                // goes at the end, and the range is (0, voiceText.length).
                val text = voiceTextSegments.joinToString(separator = "", postfix = voiceText)
                val cursorIndex = text.length
                val cursorRange = TextRange(cursorIndex, cursorIndex)
                val newQuery = TextFieldValue(
                    text = text,
                    selection = cursorRange,
                )
                newQuery to TextRange(0, voiceText.length)
            } else {
                // The text replaces the selection, and a space is added on either side where the
                // neighboring character is not one. Example: "hello world" with the cursor at 5
                // and voiceText "big" gives "hello big world", with no trailing space because the
                // next character is already one.
                val startIndex = query.selection.start
                val endIndex = query.selection.end
                var leadingSpace = 0
                var trailingSpace = 0

                val newQueryText = buildString {
                    append(originalText.substring(0 until startIndex))
                    val lastChar = lastOrNull()
                    if (lastChar != null && lastChar != ' ') {
                        append(' ')
                        leadingSpace = 1
                    }
                    append(voiceText)
                    if (endIndex < originalText.length) {
                        val substring = originalText.substring(endIndex until originalText.length)
                        val firstChar = substring.firstOrNull()
                        if (firstChar != null && firstChar != ' ') {
                            append(' ')
                            trailingSpace = 1
                        }
                        append(substring)
                    }
                }

                val text = voiceTextSegments.joinToString(separator = "", postfix = newQueryText)
                // text.length minus newQueryText.length is the length of the joined-segments
                // prefix. Adding startIndex, the leading space and the voice length puts the
                // cursor right after the inserted words; in the example that is 0+5+1+3=9, giving
                // range (5,9).
                val cursorIndex = text.length - newQueryText.length + startIndex + leadingSpace + voiceText.length
                val newCursorRange = TextRange(cursorIndex, cursorIndex)
                val updatedQuery = query.copy(
                    text = text,
                    selection = newCursorRange,
                )
                updatedQuery to TextRange(startIndex, cursorIndex)
            }
        } else {
            val originalText = query.text
            // The previous insertion range is clamped to the current text.
            val startIndex = lastInsertionRange.start.coerceAtMost(originalText.lastIndex)
            // Example: "hello big world", range (5,9) and voiceText "bigger" keep "hello", re-add
            // the space and append " world" to give "hello bigger world", with range (5,12).
            // Because the range starts before the added space, each partial result replaces that
            // space too.
            val rangeEnd = lastInsertionRange.end
            val endIndex = rangeEnd.coerceAtMost(originalText.lastIndex)
            var leadingSpace = 0
            var trailingSpace = 0

            val newQueryText = buildString {
                append(originalText.substring(0 until startIndex))
                val lastChar = lastOrNull()
                if (lastChar != null && lastChar != ' ') {
                    append(' ')
                    leadingSpace = 1
                }
                append(voiceText)
                // The unclamped end is tested here, so a range reaching the end of the text keeps
                // nothing after the insertion.
                if (rangeEnd < originalText.length) {
                    val substring = originalText.substring(endIndex until originalText.length)
                    val firstChar = substring.firstOrNull()
                    if (firstChar != null && firstChar != ' ') {
                        append(' ')
                        trailingSpace = 1
                    }
                    append(substring)
                }
            }

            val allRecognizedText = voiceTextSegments.joinToString(separator = "", postfix = newQueryText)
            val cursorIndex = allRecognizedText.length - newQueryText.length + startIndex + leadingSpace + voiceText.length
            val cursorRange = TextRange(cursorIndex, cursorIndex)
            val updatedQuery = query.copy(
                text = allRecognizedText,
                selection = cursorRange,
            )
            updatedQuery to TextRange(startIndex, cursorIndex)
        }
    } catch (ex: Exception) {
        logError(appLogger(), logger, message = {
            "failed to update query bar with lastRange=$lastInsertionRange, recognizedTextLength=${voiceText.length}, queryBarTextLength=${query.text.length}. Ex: $ex"
        })

        query to lastInsertionRange
    }
}
