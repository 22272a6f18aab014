/*
 * Wraps the string resource shown as a snackbar message, and nothing else.
 */
package app.ui.model

import org.jetbrains.compose.resources.StringResource

data class YouSnackbarContent(
    val message: StringResource
)
