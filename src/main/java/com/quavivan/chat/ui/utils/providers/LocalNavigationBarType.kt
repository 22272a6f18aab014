/*
 * Makes a NavigationBarType available to composables inside ProvideNavigationBarType through
 * LocalNavigationBarType.
 */
package com.quavivan.chat.ui.utils.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import navbar.NavigationBarType

/**
 * Reading this without an enclosing provider throws IllegalStateException, and providing a
 * different type recomposes the entire content subtree.
 */
val LocalNavigationBarType: ProvidableCompositionLocal<NavigationBarType> =
    staticCompositionLocalOf { throw IllegalStateException("No NavigationBarType was provided to ProvideNavigationBarType!") }

@Composable
fun ProvideNavigationBarType(type: NavigationBarType, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalNavigationBarType provides type, content = content)
}
