/*
 * Handles a pick in the target-language list. It stores the chosen index, and when there is input
 * text it launches the translateAndStore block in the given scope with the language lists and
 * state holders.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.MutableState
import com.quavivan.components.data.model.enums.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToLanguageSelected(
    private val scope: CoroutineScope,
    private val toLanguage: MutableState<Int>,
    private val text: MutableState<String>,
    private val translate: suspend (Language, Language, String) -> Pair<Language, String>,
    private val fromLanguages: List<Language>,
    private val toLanguages: List<Language>,
    private val fromLanguage: MutableState<Int>,
    private val translation: MutableState<String>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The index is stored unconditionally, so the selection changes even when no translation
        // is started.
        toLanguage.value = value
        // Empty or whitespace-only text, such as "  ", skips the launch and leaves the translation
        // state untouched.
        if (text.value.isNotBlank()) {
            scope.launch(
                block = translateAndStore(
                    translate = translate,
                    fromLanguages = fromLanguages,
                    toLanguages = toLanguages,
                    fromLanguage = fromLanguage,
                    toLanguage = toLanguage,
                    text = text,
                    translation = translation
                )
            )
        }
    }
}
