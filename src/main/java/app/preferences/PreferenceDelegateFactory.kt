package app.preferences

import app.promotion.ChatKeyedEntry
import app.promotion.Source

class PreferenceDelegateFactory(
    val settings: AppSettings,
    val defaultValue: Enum<*>,
    val fallbackValue: Enum<*>,
    val kind: Int
) : (String) -> PreferenceSource<Any> {

    /**
     * Kind 0 builds a Source delegate, any other kind a ChatKeyedEntry one; both values must
     * belong to that enum or the casts throw ClassCastException.
     */
    override fun invoke(prefKey: String): PreferenceSource<Any> {
        when (kind) {
            0 -> {
                return PreferenceDelegate(
                    prefKey,
                    defaultValue as Source,
                    settings.settings,
                    settings.scope,
                    fallbackValue as Source
                )
            }
            else -> {
                return PreferenceDelegate(
                    prefKey,
                    defaultValue as ChatKeyedEntry,
                    settings.settings,
                    settings.scope,
                    fallbackValue as ChatKeyedEntry
                )
            }
        }
    }
}
