/*
 * Four named quick-settings states, with no data or transition rules attached.
 */
package com.quavivan.browser.components.browser

enum class QuickSettingsState {
    Normal,
    Cookies,
    ConfirmationDialog,
    Connection
}
