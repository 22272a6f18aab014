package com.quavivan.chat.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The YouAppTheme provided by the nearest YouAppTheme block.
 */
val theme: YouAppTheme
    @Composable
    @ReadOnlyComposable
    get() = LocalYouAppTheme.current
