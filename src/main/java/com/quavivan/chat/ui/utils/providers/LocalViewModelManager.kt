/*
 * Lets composables nested in ProvideViewModelManager get the given ViewModelManager from
 * LocalViewModelManager.current rather than by parameter.
 */
package com.quavivan.chat.ui.utils.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.quavivan.chat.ui.utils.ViewModelManager

/**
 * The default factory throws, so a read outside a provider fails at composition, and a nested
 * provider overrides the manager for its own subtree.
 */
val LocalViewModelManager: ProvidableCompositionLocal<ViewModelManager> =
    staticCompositionLocalOf { throw IllegalStateException("No ViewModelManager provided to ProvideViewModelManager!") }

@Composable
fun ProvideViewModelManager(manager: ViewModelManager, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalViewModelManager provides manager, content = content)
}
