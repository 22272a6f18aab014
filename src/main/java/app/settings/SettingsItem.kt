package app.settings

/** One row of the settings sheet: a [Button] or a [Dropdown]. */
sealed interface SettingsItem
