package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.MutableState
import com.quavivan.components.data.model.enums.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates a callback that updates the from-language index and re-translates the current text.
 *
 * @param scope The [CoroutineScope] for launching the translation coroutine.
 * @param fromLanguage Mutable state holding the selected from-language index.
 * @param text Mutable state holding the input text.
 * @param translate Suspending function that performs the translation.
 * @param fromLanguages List of available source languages.
 * @param toLanguages List of available target languages.
 * @param toLanguage Mutable state holding the selected to-language index.
 * @param translation Mutable state for the translation output.
 */
internal fun FromLanguageSelected(
    scope: CoroutineScope,
    fromLanguage: MutableState<Int>,
    text: MutableState<String>,
    translate: suspend (Language, Language, String) -> Pair<Language?, String>,
    fromLanguages: List<Language>,
    toLanguages: List<Language>,
    toLanguage: MutableState<Int>,
    translation: MutableState<String>
): (Int) -> Unit = { index ->
    fromLanguage.value = index
    if (text.value.isNotBlank()) {
        // Blank input launches no translation, so the output keeps its previous value.
        scope.launch {
            // Both indices are read when the coroutine runs, not taken from index, so a selection
            // made before it starts wins.
            val fromLang = fromLanguages[fromLanguage.value]
            val toLang = toLanguages[toLanguage.value]
            val textVal = text.value
            val (detectedLang, result) = translate(fromLang, toLang, textVal)
            translation.value = result
            if (detectedLang != null) {
                // Matching is by reference, so the detected language must be the same instance
                // held in fromLanguages.
                fromLanguage.value = fromLanguages.indexOfFirst { it === detectedLang }
            }
        }
    }
}
