package app.settings

/**
 * Data class to represent a setting section
 *
 * @param title The optional title for the setting section
 * @param settings The list of settings that make up the section
 */
data class SettingSection(
    val title: String?,
    val settings: List<SettingsItem>,
)
