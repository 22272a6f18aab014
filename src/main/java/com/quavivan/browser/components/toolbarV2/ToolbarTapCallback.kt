package com.quavivan.browser.components.toolbarV2

import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate

/**
 * Forwards a tap on the toolbar to [UnifiedToolbarDelegate.onToolbarClicked].
 */
class ToolbarTapCallback(
    private val delegate: UnifiedToolbarDelegate,
) : (() -> Unit) {
    /**
     * As a () -> Unit, an instance can stand in for any no-argument callback.
     */
    override fun invoke() {
        this.delegate.onToolbarClicked()
    }
}
