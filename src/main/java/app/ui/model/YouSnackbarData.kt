package app.ui.model

import com.quavivan.chat.ui.utils.DispatchingSupplier

/**
 * Pairs the shown content with its DispatchingSupplier for dismissal.
 */
data class YouSnackbarData(
    val content: YouSnackbarContent,
    val onDismiss: DispatchingSupplier
)
