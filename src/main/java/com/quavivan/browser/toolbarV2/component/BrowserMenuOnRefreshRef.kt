/*
 * Wraps the delegate's onRefresh as a one-Boolean callback, passing the flag through unchanged.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate

internal class BrowserMenuOnRefreshRef(
    private val delegate: UnifiedToolbarDelegate,
) : (Boolean) -> Unit { override fun invoke(it: Boolean) = delegate.onRefresh(it) }
