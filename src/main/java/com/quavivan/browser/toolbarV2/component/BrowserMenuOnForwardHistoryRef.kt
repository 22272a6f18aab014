/*
 * Wraps the delegate's onForwardHistory as a no-argument callback object for the menu.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate

internal class BrowserMenuOnForwardHistoryRef(
    private val delegate: UnifiedToolbarDelegate,
) : () -> Unit { override fun invoke() = delegate.onForwardHistory() }
