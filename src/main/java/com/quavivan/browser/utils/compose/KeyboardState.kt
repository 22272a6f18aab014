package com.quavivan.browser.utils.compose

/**
 * Whether the soft keyboard is shown, as keyboardAsState reports it.
 */
enum class KeyboardState {
    Opened,
    Closed,
}
