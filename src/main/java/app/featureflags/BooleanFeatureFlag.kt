package app.featureflags

import app.preferences.AppSettings
import app.preferences.BooleanPreference
import app.preferences.OverridablePreference

/**
 * A boolean flag cached under [key], with the debug override entries next to it. It is not listed
 * in [AppSettings.featureFlags]; AppSettings.addFeatureFlag does that.
 */
fun AppSettings.booleanFeatureFlag(name: String, key: String, defaultValue: Boolean): OverridablePreference<Boolean> =
    OverridablePreference(name, settings, scope, key, defaultValue) { prefKey ->
        BooleanPreference(settings, scope, prefKey, defaultValue)
    }
