/*
 * Gives every toolbar action an open method with an empty body. Each screen overrides only the
 * actions it supports, and any other action does nothing when the toolbar calls it.
 */
package com.quavivan.browser.toolbarV2.delegate

import androidx.compose.ui.text.input.TextFieldValue

abstract class UnifiedToolbarDelegate {
    open fun onBack() {}
    open fun onBackHistory() {}
    open fun onForward() {}
    open fun onForwardHistory() {}
    open fun onOpenTabTray() {}
    open fun onRefresh(bypassCache: Boolean) {}
    open fun onStop() {}
    open fun onShare() {}
    open fun onUrlBarTapped() {}
    open fun onUrlBarLongPressed() {}
    open fun onUrlBarFocusChanged() {}
    open fun onSubmit(submission: String) {}
    open fun onTextUpdated(text: String) {}
    open fun onTextFieldValueUpdated(value: TextFieldValue) {}
    open fun performHaptic() {}
    open fun onToolbarClicked() {}
}
