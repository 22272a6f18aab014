package app.settings

import app.graphics.Icon

/**
 * Data class to represent a settings item icon
 *
 * @param icon The settings item icon
 * @param description The icon description
 */
data class SettingsItemTrailingIcon(
    val icon: Icon,
    val description: String,
)
