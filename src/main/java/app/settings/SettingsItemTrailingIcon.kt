package app.settings

import androidx.compose.ui.graphics.painter.Painter

/**
 * Data class to represent a settings item icon
 *
 * @param icon The settings item icon
 * @param description The icon description
 */
data class SettingsItemTrailingIcon(
    val icon: Painter,
    val description: String,
)
