/*
 * ViewModelProvider factory that gives every HomeScreenViewModel it creates the same suggestion
 * API.
 */
package org.mozilla.fenix.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.mozilla.fenix.home.suggestions.api.NullStateSuggestionAPI

@Suppress("UNCHECKED_CAST")
class HomeScreenViewModelFactory(val nullStateSuggestionAPI: NullStateSuggestionAPI) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself. Any other class gets
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(HomeScreenViewModel::class.java)) {
            return HomeScreenViewModel(nullStateSuggestionAPI) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
