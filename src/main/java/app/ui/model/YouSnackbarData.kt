package app.ui.model

/**
 * Pairs the shown content with the callback that dismisses it.
 */
data class YouSnackbarData(
    val content: YouSnackbarContent,
    val onDismiss: () -> Unit
)
