/*
 * Adapts the shared popup reference into a disposable-effect callback whose result dismisses
 * whatever popup that reference holds when the effect is disposed.
 */
package com.quavivan.browser.components.utils

import android.widget.PopupWindow
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Ref

internal class DropdownDisposableEffect(
    private val popup: Ref.ObjectRef<PopupWindow>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    // Factory method that creates a cleanup handler for the popup
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The reference itself is passed on, so its element is read at dispose time.
        return DropdownPopupDisposable(popup)
    }
}
