/*
 * Picks the trailing button of the query bar from QueryButtonState: mic, submit or stop. The
 * submit and stop callbacks dismiss the tooltip before running the caller's action.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.quavivan.chat.ui.view.HomePage
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import app.chat.tasks.SpeechRecognitionHelper

@Composable
internal fun QueryBarModeContent(
    state: QueryButtonState,
    speechRecognizerProvider: SpeechRecognitionHelper?,
    isMicListening: Boolean,
    onMicClick: () -> Unit,
    onDismissTooltip: () -> Unit,
    value: TextFieldValue,
    selectedPage: HomePage,
    uiState: CHRPViewModel.UIState,
    onSubmit: (String) -> Unit,
    onStopGenerating: () -> Unit,
    isQueryBarExpandedState: MutableState<Boolean>,
) {
    when (state) {
        QueryButtonState.MIC -> QueryBarV2MicButton(speechRecognizerProvider, isMicListening, onMicClick, onDismissTooltip)
        // Enabled only for non-blank text that is either on the LAUNCH page or allowed by uiState,
        // so whitespace-only text stays disabled on any page; setQueryBarExpanded writes into the
        // caller's shared MutableState, and onClick sends the text held when this composed.
        QueryButtonState.SUBMIT -> QueryBarV2SubmitButton(
            enabled = value.text.isNotBlank() && (selectedPage == HomePage.LAUNCH ||
                    uiState.isSubmissionEnabled),
            setQueryBarExpanded = { isQueryBarExpandedState.value = it },
            onClick = { onDismissTooltip().also { onSubmit(value.text) } })
        QueryButtonState.STOP -> QueryBarV2StopGeneratingButton(onStopGenerating = {
            onDismissTooltip()
            onStopGenerating()
        })
    }
}
