package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.MutableState
import com.quavivan.components.data.model.enums.Language

internal class SwapLanguagesAction(
    private val toLanguages: List<Language>,
    private val fromLanguage: MutableState<Int>,
    private val toLanguage: MutableState<Int>,
    private val text: MutableState<String>,
    private val translation: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val from = fromLanguage.value
        // The from list has auto-detect at index 0, so its indices are one ahead of the to list
        fromLanguage.value = toLanguage.value + 1
        // Auto-detect (from index 0) has no place in the to list, so the target falls back to
        // English. Otherwise the offset applies: from 3 and to 1 become from 2 and to 2.
        toLanguage.value = if (from == 0) toLanguages.indexOf(element = Language.English) else from - 1
        // Text and translation swap too, so the old output becomes the new input.
        val previousText = text.value
        text.value = translation.value
        translation.value = previousText
    }
}
