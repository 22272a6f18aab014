package app.ui.model

import app.helpers.BannerMessage
import k8.a_2

/**
 * One alert button. Its theme is given as an AbortCause value.
 */
data class AlertAction(
    val text: BannerMessage,
    val theme: AbortCause,
    val onClick: a_2
)
