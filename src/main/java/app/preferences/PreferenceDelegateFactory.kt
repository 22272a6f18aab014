package app.preferences

import app.preferences.model.SettingChoice
import app.preferences.model.SettingOption

class PreferenceDelegateFactory(
    val settings: AppSettings,
    val defaultValue: Enum<*>,
    val fallbackValue: Enum<*>,
    val kind: Int
) : (String) -> Any {

    /**
     * Kind 0 builds a SettingOption delegate, any other kind a SettingChoice one; both values must
     * belong to that enum or the casts throw ClassCastException.
     */
    override fun invoke(prefKey: String): Any {
        when (kind) {
            0 -> {
                return PreferenceDelegate(
                    prefKey,
                    defaultValue as SettingOption,
                    settings.store,
                    settings.scope,
                    fallbackValue as SettingOption
                )
            }
            else -> {
                return PreferenceDelegate(
                    prefKey,
                    defaultValue as SettingChoice,
                    settings.store,
                    settings.scope,
                    fallbackValue as SettingChoice
                )
            }
        }
    }
}
