package com.quavivan.chat.ui.view

import androidx.compose.runtime.Composable

/** One button of the debug shortcuts row: an enabled, bordered [TextButton]. */
@Composable
internal fun DebugShortcut(text: String, onClick: () -> Unit) =
    TextButton(label = text, isEnabled = true, onClick = onClick)
