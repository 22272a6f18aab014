/*
 * Exposes a composable function value that takes a list index, an App and a click callback.
 */
package com.quavivan.browser.home.youapps

import androidx.compose.runtime.Composable
import com.quavivan.browser.youapps.App

val AppsViewHolderContent: @Composable (index: Int, app: App, onClick: () -> Unit) -> Unit =
    { index, app, onClick ->
    }
