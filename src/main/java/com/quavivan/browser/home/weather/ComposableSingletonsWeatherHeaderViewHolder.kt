/*
 * Holds two composable lambdas that each draw one weather card divider, kept as object values so
 * every caller reuses the same instances.
 */
package com.quavivan.browser.home.weather

import androidx.compose.runtime.Composable
import com.quavivan.browser.components.home.apps.WeatherCardItemDivider
import com.quavivan.browser.components.home.apps.WeatherCardSectionDivider

internal object ComposableSingletonsWeatherHeaderViewHolderKt {
    val lambda_1: @Composable () -> Unit = { WeatherCardSectionDivider() }
    val lambda_2: @Composable () -> Unit = { WeatherCardItemDivider() }
}
