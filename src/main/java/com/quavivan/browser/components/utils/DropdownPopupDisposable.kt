package com.quavivan.browser.components.utils

import android.widget.PopupWindow
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

// Implementation of DisposableEffectResult that cleans up the popup
internal class DropdownPopupDisposable(
    private val popup: Ref.ObjectRef<PopupWindow>
) : DisposableEffectResult {

    // Called when the effect is disposed - dismisses the popup
    override fun dispose() {
        // Does nothing if no popup was ever shown.
        popup.element?.dismiss()
    }
}
