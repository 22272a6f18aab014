package app.settings

import androidx.compose.ui.graphics.painter.Painter
import com.quavivan.chat.ui.theme.YouTheme

/**
 * Data type to represent the a dropdown in the settings sheet
 *
 * @param title The title of the dropdown
 * @param value The selected value of the dropdown
 * @param icon The settings item icon or null
 * @param options The dropdown menu options
 * @param getLabel Returns the label for each one of the options
 * @param onClick The lambda to be called when the user presses on the button
 */
data class Dropdown(
    val title: String,
    val value: YouTheme?,
    val showValue: Boolean = true,
    val isDangerous: Boolean = false,
    val isDeemphasized: Boolean = false,
    val isCentered: Boolean = false,
    val icon: Painter?,
    val options: List<YouTheme>,
    val getLabel: (YouTheme?) -> String,
    val onClick: (YouTheme) -> Unit,
    ) : SettingsItem
