package org.mozilla.fenix.search.awesomebar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import mozilla.components.concept.awesomebar.AwesomeBar

/**
 * Fetches suggestions for a text from every provider of [groups] and keeps them in [state], per
 * group, highest score first. A provider's new answer replaces its previous one.
 */
class AwesomeSuggestionFetcher(
    val groups: List<AwesomeBar.SuggestionProviderGroup>,
) {
    val state: MutableState<Map<AwesomeBar.SuggestionProviderGroup, List<AwesomeBar.Suggestion>>> =
        mutableStateOf(emptyMap())

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    var fetchJob: Job? = null

    suspend fun fetch(text: String) {
        coroutineScope { launchFetches(this@AwesomeSuggestionFetcher, text) }
    }

    suspend fun fetchFrom(
        group: AwesomeBar.SuggestionProviderGroup,
        provider: AwesomeBar.SuggestionProvider,
        text: String,
    ) {
        val suggestions = provider.onInputChanged(text)
        synchronized(this) {
            val current = state.value
            val others = current[group].orEmpty().filter { it.provider != provider }
            state.value = current + (group to (others + suggestions).sortedWith(SuggestionScoreDescending<Any>()))
        }
    }
}
