package com.quavivan.chat.ui.utils

/**
 * A single action for a native alert; [onAction] produces a result of type [T].
 */
data class NativeAlertResultAction<out T>(
    val text: String,
    val style: NativeAlertActionStyle = NativeAlertActionStyle.Neutral,
    val onAction: () -> T
)
