/*
 * A DisposableEffectResult whose dispose does nothing, for effects needing no cleanup.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.DisposableEffectResult

class CHRPHeaderV4EmptyDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
