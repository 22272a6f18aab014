/*
 * Keyboard visibility changes reported to the toolbar as two plain events.
 */
package com.quavivan.browser.toolbarV2.state

enum class ToolbarEvent {
    OnKeyboardOpened,
    OnKeyboardClosed,
}
