/*
 * Bundles an alert action's label, style and callback, which defaults to doing nothing.
 */
package com.quavivan.chat.ui.utils

data class NativeAlertAction(
    val text: String,
    val style: NativeAlertActionStyle = NativeAlertActionStyle.Neutral,
    val onAction: () -> Unit = {}
)
