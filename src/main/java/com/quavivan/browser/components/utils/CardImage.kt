package com.quavivan.browser.components.utils

import androidx.compose.runtime.Composable

// Empty composable content for card images.
internal val EmptyCardImageContent: @Composable () -> Unit = {}
