/*
 * Holds home screen state: a session id set aside for deletion, and the latest AI suggestions. The
 * suggestions live in a StateFlow that starts as an empty list. refreshNullStateSuggestions fills
 * it from the suggestion API inside viewModelScope.
 */
package org.mozilla.fenix.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.mozilla.fenix.home.suggestions.api.NullStateSuggestionAPI
import org.mozilla.fenix.home.suggestions.model.AskWithAISuggestion

class HomeScreenViewModel(
    private val nullStateSuggestionAPI: NullStateSuggestionAPI,
) : ViewModel() {

    var sessionToDelete: String? = null
    val askWithAISuggestions = MutableStateFlow<List<AskWithAISuggestion>>(emptyList())

    fun refreshNullStateSuggestions() {
        viewModelScope.launch {
            try {
                // Each call launches a separate coroutine, so overlapping refreshes can finish in
                // any order, and the last one to finish sets the value. The coroutines are
                // cancelled when the ViewModel is cleared.
                askWithAISuggestions.value = nullStateSuggestionAPI.getSuggestions()
            } catch (e: Exception) {
                // On failure the previous suggestions are kept.
            }
        }
    }
}
