/*
 * Keeps a flag that callers can read to decide whether swipe-to-delete is allowed, copying it from
 * the store's current tray mode.
 */
package com.quavivan.browser.tabstray.binding

import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.lib.state.helpers.AbstractBinding

/**
 * A binding that enables/disables the swipe-to-delete interaction when going into/out
 * of multi-select mode.
 */
class YouSwipeToDeleteBinding(
    store: YouTabsTrayStore
) : AbstractBinding<YouTabsTrayState>(store) {

    /**
     * True only while the mode is Normal. It stays false until the first state is collected, and
     * only this binding can change it.
     */
    var isSwipeable: Boolean = false
    private set

    override suspend fun onState(flow: Flow<YouTabsTrayState>) {
        flow.map { it.mode }
            .distinctUntilChanged()
            .collect { isSwipeable = it == Normal }
    }
}
