/*
 * A suspend wrapper that just requests focus from the given requester.
 */
package com.quavivan.browser.components.utils

import androidx.compose.ui.focus.FocusRequester

suspend fun requestFocusInScope(requester: FocusRequester) {
    requester.requestFocus()
}
