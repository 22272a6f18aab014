/*
 * Defines the two kinds of feedback form question, each holding its own Compose mutable state so
 * checkbox and text edits live in the question object.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.jetbrains.compose.resources.StringResource

/**
 * Question within the form that the user can interact with.
 */
sealed interface FeedbackFormQuestion {
    data class Checkbox(
        val label: StringResource,
        val state: MutableState<Boolean> = mutableStateOf(false)
    ) : FeedbackFormQuestion

    data class TextInput(
        val placeholder: StringResource,
        val state: MutableState<String> = mutableStateOf("")
    ) : FeedbackFormQuestion
}
