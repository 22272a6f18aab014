/*
 * Translates the current input text into the selected target language, stores the result in the
 * translation state, and moves the from-language selection to the detected language whenever
 * translate reports one.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.MutableState
import com.quavivan.components.data.model.enums.Language

/**
 * Re-translates the current input text when the target language changes.
 */
internal suspend fun translateOnToChange(
    translate: suspend (Language, Language, String) -> Pair<Language?, String>,
    fromLanguages: List<Language>,
    toLanguages: List<Language>,
    fromLanguage: MutableState<Int>,
    toLanguage: MutableState<Int>,
    text: MutableState<String>,
    translation: MutableState<String>
) {
    // Both selected indices must lie within their lists, or this lookup throws.
    val fromLang = fromLanguages[fromLanguage.value]
    val toLang = toLanguages[toLanguage.value]
    val textVal = text.value
    val (detectedLang, result) = translate(fromLang, toLang, textVal)
    translation.value = result
    if (detectedLang != null) {
        // Matches by identity, so only the exact instance held in fromLanguages is found;
        // otherwise the index becomes -1.
        fromLanguage.value = fromLanguages.indexOfFirst { it === detectedLang }
    }
}
