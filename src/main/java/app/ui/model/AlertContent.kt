package app.ui.model

import org.jetbrains.compose.resources.StringResource

/**
 * onDismiss defaults to doing nothing when callers pass no handler.
 */
data class AlertContent(
    val title: StringResource,
    val body: StringResource,
    val actions: List<AlertAction>,
    val onDismiss: () -> Unit = {}
)
