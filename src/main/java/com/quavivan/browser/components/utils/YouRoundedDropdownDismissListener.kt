/*
 * Adapts a Kotlin callback to PopupWindow's dismiss listener and runs it on each dismissal.
 */
package com.quavivan.browser.components.utils

import android.widget.PopupWindow

class YouRoundedDropdownDismissListener(private val onDismiss: () -> Unit) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        onDismiss.invoke()
    }
}
