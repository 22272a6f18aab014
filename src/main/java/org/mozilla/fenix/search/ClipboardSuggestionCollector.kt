/*
 * Maps each search state to a pair for a downstream collector: whether to show the clipboard
 * suggestion, and whether the clipboard holds a URL.
 */
package org.mozilla.fenix.search

import kotlinx.coroutines.flow.FlowCollector

internal class ClipboardSuggestionCollector<T>(
    private val collector: FlowCollector<Pair<Boolean, Boolean>>,
) :
    FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Any value that is not a SearchFragmentState throws here.
            val state = value as SearchFragmentState
            // Shown only with the setting on, an empty query and a URL on the clipboard. Typing
            // one character hides it even while a URL remains.
            val showClipboard = state.showClipboardSuggestions && state.query.isEmpty() &&
                state.clipboardHasUrl
            val emittable = Pair(showClipboard, state.clipboardHasUrl)
            collector.emit(emittable)
        }
}
