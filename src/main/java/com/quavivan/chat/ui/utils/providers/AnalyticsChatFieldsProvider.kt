/*
 * Supplies an AnalyticsChatData value to composables nested in ProvideAnalyticsChatFields, which
 * read it from LocalAnalyticsChatData instead of taking it as a parameter.
 */
package com.quavivan.chat.ui.utils.providers

import analytics.events.AnalyticsChatData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * There is no usable default, so reading current outside a provider throws during composition.
 */
val LocalAnalyticsChatData: ProvidableCompositionLocal<AnalyticsChatData> =
    staticCompositionLocalOf { throw IllegalStateException("No AnalyticsChatData was provided to ProvideAnalyticsChatData!") }

@Composable
fun ProvideAnalyticsChatFields(analyticsChatFields: AnalyticsChatData, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAnalyticsChatData provides analyticsChatFields, content = content)
}
