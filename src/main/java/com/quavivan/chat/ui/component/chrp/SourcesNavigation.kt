/*
 * Moves from an answer to the sources screen: it drops focus, hands over the answer text and its
 * results, then navigates.
 */
package com.quavivan.chat.ui.component.chrp

import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.YouNavigator
import app.chat.model.SerpResultData

public suspend fun navigateToSources(
    clearFocus: () -> Unit,
    setSources: (String, List<SerpResultData>) -> Unit,
    answerText: String,
    combinedResults: List<SerpResultData>,
    navigator: YouNavigator
) {
    clearFocus()
    // This runs before navigate, so the sources are in place before SourcesScreen is pushed.
    setSources(answerText, combinedResults)
    navigator.navigate(Navigation.SourcesScreen)
}
