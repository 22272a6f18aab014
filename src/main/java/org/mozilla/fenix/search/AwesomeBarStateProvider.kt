/*
 * Supplies the URL bar's current text field value, read anew from its state on every call.
 */
package org.mozilla.fenix.search

import androidx.compose.ui.text.input.TextFieldValue

internal class AwesomeBarStateProvider(private val fragment: SearchDialogFragment) :
    () -> TextFieldValue {

        override fun invoke(): TextFieldValue = fragment.urlBar._textFieldValueState.value
}
