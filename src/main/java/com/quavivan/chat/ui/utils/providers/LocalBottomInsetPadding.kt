/*
 * Passes a bottom inset padding in Dp down the composition tree to descendants of
 * ProviderBottomInsetPadding through LocalBottomInsetPadding.
 */
package com.quavivan.chat.ui.utils.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * As a static local, a changed padding recomposes all of content rather than only its readers, and
 * reads with no provider throw.
 */
val LocalBottomInsetPadding: ProvidableCompositionLocal<Dp> =
    staticCompositionLocalOf { throw IllegalStateException("No bottom inset padding was provider to ProvideBottomInsetPadding!") }

@Composable
fun ProviderBottomInsetPadding(padding: Dp, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalBottomInsetPadding provides padding) {
        content()
    }
}
