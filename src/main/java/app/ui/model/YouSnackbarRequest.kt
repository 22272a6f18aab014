/*
 * Pairs snackbar content with a display time in milliseconds, three seconds by default.
 */
package app.ui.model

data class YouSnackbarRequest(
    val content: YouSnackbarContent,
    val durationMs: Long = 3000L
)
