package com.quavivan.browser.toolbar

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.Job
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.toolbar.AutocompleteProvider
import mozilla.components.concept.toolbar.AutocompleteResult

/**
 * Looks up autocomplete suggestions for the query that the user is typing into the toolbar,
 * using a list of [AutocompleteProvider]s.
 *
 * @property providers A list of [AutocompleteProvider] to query in order of priority.
 * @property shouldAutocomplete Returns true if text should be auto-completed.
 * @property autocompleteResult Callback that allows feature users to handle autocomplete results.
 * @property engine Engine instance used to speculatively connect to the suggested URL.
 */
class YouToolbarAutocompleteFeature(
    private val engine: Engine?,
    private val shouldAutocomplete: () -> Boolean,
    private val autocompleteResult: (AutocompleteResult?, onConfirm: (() -> Unit)?) -> Unit,
) {
    @VisibleForTesting
    internal var currentJob: Job? = null

    @VisibleForTesting
    val providers = mutableListOf<AutocompleteProvider>()

    suspend fun onQueryChanged(
        text: String,
    ) {
        // Query the providers in order of priority and stop at the first one that yields a result.
        val first = providers.firstNotNullOfOrNull { provider ->
            provider.getAutocompleteSuggestion(text)
        }
        // No provider or no match still calls back with null so the caller can drop an earlier
        // suggestion; confirming does nothing.
        if (first == null) {
            autocompleteResult(null,
                { },
            )
        } else {
            // The connection starts only when the caller confirms the suggestion; without an
            // engine, confirming does nothing.
            autocompleteResult(first) {
                @Suppress("DeferredResultUnused")
                engine?.speculativeConnect(url = first.url)
            }
        }
    }
}
