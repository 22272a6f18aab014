/*
 * Hands a YouNavigator to composables within ProvideYouNavigator through LocalYouNavigator, so
 * screens deep in the tree can navigate without it being passed down.
 */
package com.quavivan.chat.ui.utils.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.quavivan.chat.ui.navigation.YouNavigator

/**
 * This is a static local with a throwing default, so reads with no provider fail and swapping the
 * navigator recomposes all of content.
 */
val LocalYouNavigator: ProvidableCompositionLocal<YouNavigator> =
    staticCompositionLocalOf { throw IllegalStateException("No YouNavigator provided to ProvideYouNavigator!") }

@Composable
fun ProvideYouNavigator(navigator: YouNavigator, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalYouNavigator provides navigator, content = content)
}
