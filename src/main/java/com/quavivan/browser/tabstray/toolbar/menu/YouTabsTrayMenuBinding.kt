/*
 * Binds the tabs tray store to a callback, reporting each new combination of mode and display
 * mode.
 */
package com.quavivan.browser.tabstray.toolbar.menu

import com.quavivan.browser.tabstray.DisplayMode
import com.quavivan.browser.tabstray.Mode
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import mozilla.components.lib.state.helpers.AbstractBinding

class YouTabsTrayMenuBinding(
    store: YouTabsTrayStore,
    private val onModeChange: (Mode, DisplayMode) -> Unit,
) : AbstractBinding<YouTabsTrayState>(store) {

    override suspend fun onState(flow: Flow<YouTabsTrayState>) {
        // Pairs compare by value, so distinctUntilChanged skips states where only other fields
        // changed.
        flow.map {
            val mode = it.mode
            Pair(mode, it.displayMode)
        }.distinctUntilChanged().collect {
            onModeChange(it.first, it.second)
        }
    }
}
