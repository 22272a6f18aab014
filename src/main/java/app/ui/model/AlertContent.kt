package app.ui.model

import app.dismiss.DismissHandler
import app.helpers.BannerMessage
import k8.a_2

/**
 * onDismiss defaults to DismissHandler(2) when callers pass no handler.
 */
data class AlertContent(
    val title: BannerMessage,
    val body: BannerMessage,
    val actions: List<AlertAction>,
    val onDismiss: a_2 = DismissHandler(2)
)
