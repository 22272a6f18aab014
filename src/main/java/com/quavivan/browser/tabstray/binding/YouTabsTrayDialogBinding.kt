/*
 * Turns the store's selection into a tab count for the action button, and recomputes it only when
 * the selected items or the display mode change.
 */
package com.quavivan.browser.tabstray.binding

import com.quavivan.browser.tabstray.DisplayGroup
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.lib.state.helpers.AbstractBinding

/**
 * A binding that updates the action button with the number of selected tabs,
 * counting every tab inside a selected tab group.
 */
class YouTabsTrayDialogBinding(
    store: YouTabsTrayStore,
    private val updateActionButton: (Int?) -> Unit
) : AbstractBinding<YouTabsTrayState>(store) {

    override suspend fun onState(flow: Flow<YouTabsTrayState>) {
        // Both fields are paired before distinctUntilChanged, so a change to either one recomputes
        // the count while other state updates are ignored.
        flow.map { it.mode.selectedItems to it.displayMode }
            .distinctUntilChanged()
            .collect { (selectedItems, displayMode) ->

                val selectedTabCount = selectedItems.fold(0) { acc, curr ->
                    acc + when (curr) {
                        is TabGroup -> curr.size
                        is Tab -> 1
                    }
                }

                // Null is sent in group display mode or when the count is one or less. For
                // example, a selected group of size 3 plus one selected tab gives 4, and 4 is
                // sent.
                updateActionButton(
                    if ((displayMode is DisplayGroup) || selectedTabCount <= 1) null
                    else selectedTabCount
                )
            }
    }
}
