package app.settings

import androidx.compose.ui.graphics.painter.Painter

/**
 * Data type to represent the a button in the settings sheet
 *
 * @param title The title of the button
 * @param value The value of the button
 * @param showValue Whether to show the button value or not
 * @param isDangerous Whether the button is interacting with a dangerous setting or not
 * @param isDeemphasized Whether the button is interacting with a deemphasized setting or not
 * @param isCentered Whether to center the setting in the layout or not
 * @param icon The settings item icon or null
 * @param onClick The lambda to be called when the user presses on the button
 */
data class Button(
    val title: String,
    val value: String = "",
    val showValue: Boolean = false,
    val isDangerous: Boolean = false,
    val isDeemphasized: Boolean = false,
    val isCentered: Boolean = false,
    val icon: Painter? = null,
    val onClick: (() -> Any?)?,
) : SettingsItem
