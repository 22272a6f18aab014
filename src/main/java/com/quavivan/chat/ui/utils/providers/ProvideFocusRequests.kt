/*
 * Exposes a FocusRequests object through LocalFocusRequests to composables inside
 * ProvideFocusRequests, so nested UI reaches it without explicit parameters.
 */
package com.quavivan.chat.ui.utils.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import focus.FocusRequests

/**
 * Reading current with no provider above throws, and because the local is static, a new requests
 * value invalidates the whole content subtree instead of tracking individual reads.
 */
val LocalFocusRequests: ProvidableCompositionLocal<FocusRequests> =
    staticCompositionLocalOf {
        throw IllegalStateException(
            "No focus requests channel was provided to ProvideFocusRequests!"
        )
    }

@Composable
fun ProvideFocusRequests(
    requests: FocusRequests,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalFocusRequests provides requests,
        content = content
    )
}
