package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.MutableState
import com.quavivan.components.data.model.enums.Language
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Creates a callback that updates the input text and schedules a debounced translation.
 *
 * @param debounceJob Mutable reference to the pending debounce [Job].
 * @param scope The [CoroutineScope] for launching the translation coroutine.
 * @param text Mutable state holding the input text.
 * @param debounceTime Debounce delay in milliseconds before translating.
 * @param translate Suspending function that performs the translation.
 * @param fromLanguages List of available source languages.
 * @param toLanguages List of available target languages.
 * @param fromLanguage Mutable state holding the selected from-language index.
 * @param toLanguage Mutable state holding the selected to-language index.
 * @param translation Mutable state for the translation output.
 */
internal fun TextChangeHandler(
    debounceJob: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    text: MutableState<String>,
    debounceTime: Long,
    translate: suspend (Language, Language, String) -> Pair<Language?, String>,
    fromLanguages: List<Language>,
    toLanguages: List<Language>,
    fromLanguage: MutableState<Int>,
    toLanguage: MutableState<Int>,
    translation: MutableState<String>
): (String) -> Unit = { input: String ->
    text.value = input
    debounceJob.element?.cancel()
    debounceJob.element = scope.launch {
        // The previous job was cancelled above, and delay is where a cancelled job stops, so only
        // the last input within debounceTime is translated.
        delay(debounceTime)
        val fromLang = fromLanguages[fromLanguage.value]
        val toLang = toLanguages[toLanguage.value]
        // Read after the delay so the newest text is sent; unlike the language callback, blank
        // input is still translated.
        val textValue = text.value
        val (detectedLang, result) = translate(fromLang, toLang, textValue)
        translation.value = result
        if (detectedLang != null) {
            // The result is written first; the source index then follows the detected language,
            // matched by reference.
            fromLanguage.value = fromLanguages.indexOfFirst { it === detectedLang }
        }
    }
}
