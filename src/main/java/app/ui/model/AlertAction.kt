package app.ui.model

import alert.AlertButtonStyle
import org.jetbrains.compose.resources.StringResource

/**
 * One alert button. Its theme is given as an AlertButtonStyle value.
 */
data class AlertAction(
    val text: StringResource,
    val theme: AlertButtonStyle,
    val onClick: () -> Unit
)
