/*
 * Maps a boolean to focus calls on one FocusRequester: true requests focus, false calls freeFocus.
 */
package com.quavivan.browser.components.utils

import androidx.compose.ui.focus.FocusRequester

class FocusChangeHandler(private val requester: FocusRequester) : Function1<Boolean, Unit> {

    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            this.requester.requestFocus()
        } else {
            this.requester.freeFocus()
        }
    }
}
