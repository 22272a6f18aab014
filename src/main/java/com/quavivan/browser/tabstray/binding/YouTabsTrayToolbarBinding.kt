/*
 * Keeps the toolbar's mode in step with the tabs tray store. The binding turns each emitted state
 * into the pair of its selection mode and display mode, drops repeats of that pair, and gives the
 * interactor one ToolbarMode for each distinct pair.
 */
package com.quavivan.browser.tabstray.binding

import com.quavivan.browser.tabstray.DisplayAll
import com.quavivan.browser.tabstray.DisplayGroup
import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.Select
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.toolbar.ToolbarMode
import com.quavivan.browser.tabstray.toolbar.YouTabsTrayToolbarInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.lib.state.helpers.AbstractBinding

class YouTabsTrayToolbarBinding(
    store: YouTabsTrayStore,
    val interactor: YouTabsTrayToolbarInteractor,
) : AbstractBinding<YouTabsTrayState>(store) {
    override suspend fun onState(flow: Flow<YouTabsTrayState>) {
        // Changes elsewhere in the state never reach setMode, because only this pair is compared
        // for repeats.
        flow
            .map { it.mode to it.displayMode }
            .distinctUntilChanged()
            .collect { (mode, displayMode) ->
                when {
                    // Normal
                    displayMode is DisplayAll && mode is Normal -> {
                        interactor.setMode(ToolbarMode.Normal)
                    }
                    // Select All
                    displayMode is DisplayAll && mode is Select -> {
                        // Select carries true when selecting from the full list and false when
                        // selecting inside a group.
                        interactor.setMode(ToolbarMode.Select(true))
                    }
                    // Group Normal
                    displayMode is DisplayGroup && mode is Normal -> {
                        // The toolbar gets the group's tab count, so a group of three tabs gives
                        // Group(3).
                        interactor.setMode(ToolbarMode.Group(displayMode.group.size))
                    }
                    // Group Select
                    displayMode is DisplayGroup && mode is Select -> {
                        interactor.setMode(ToolbarMode.Select(false))
                    }
                }
            }
    }
}
