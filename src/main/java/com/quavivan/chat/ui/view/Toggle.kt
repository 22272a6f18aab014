package com.quavivan.chat.ui.view

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** The debug screens' on/off switch. */
@Composable
internal fun Toggle(value: Boolean, onValueChange: (Boolean) -> Unit) =
    Switch(checked = value, onCheckedChange = onValueChange)
