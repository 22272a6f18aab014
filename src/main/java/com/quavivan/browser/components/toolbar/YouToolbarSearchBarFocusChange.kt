/*
 * Adapts a Boolean focus callback to a Compose FocusState listener. It reports only hasFocus,
 * which is true when the element or any of its children holds focus.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.ui.focus.FocusState

internal class YouToolbarSearchBarFocusChange(
    onSearchBarFocusChanged: (Boolean) -> Unit,
) : (FocusState) -> Unit {
    private val onSearchBarFocusChanged = onSearchBarFocusChanged

    override fun invoke(focusState: FocusState) {
        onSearchBarFocusChanged(focusState.hasFocus)
    }
}
