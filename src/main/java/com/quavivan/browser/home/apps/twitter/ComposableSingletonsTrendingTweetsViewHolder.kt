/*
 * Holds a shared composable lambda that shows a placeholder when no recent tweets are found.
 */
package com.quavivan.browser.home.apps.twitter

import androidx.compose.runtime.Composable
import com.quavivan.browser.components.home.apps.shared.WidgetPlaceholder

val trendingTweetsPlaceholder: @Composable () -> Unit = { WidgetPlaceholder(text = "Unable to find recent tweets") }
