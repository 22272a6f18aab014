package app.ui.model

import app.helpers.BannerMessage

/**
 * Wraps the message so that request and data share one content type.
 */
data class YouSnackbarContent(
    val message: BannerMessage
)
