/*
 * Composable function object holding a list state and a scroll callback, which it passes to
 * ScrollHandler when invoked.
 */
package org.mozilla.fenix.search.awesomebar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

internal class ScrollHandlerContent(
    private val state: LazyListState,
    private val onScroll: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScrollHandler(state, onScroll)
    }
}
