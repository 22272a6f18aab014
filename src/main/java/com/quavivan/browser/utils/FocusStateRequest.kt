/*
 * Enumerates three focus requests: Focus, RemoveFocus and None.
 */
package com.quavivan.browser.utils

enum class FocusStateRequest {
    Focus,
    RemoveFocus,
    None
}
