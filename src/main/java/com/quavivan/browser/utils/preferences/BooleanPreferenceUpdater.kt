/*
 * Change listener that saves a Boolean preference into the settings' shared preferences under the
 * preference key, then calls the optional callback.
 */
package com.quavivan.browser.utils.preferences

import androidx.core.content.edit
import androidx.preference.Preference
import org.mozilla.fenix.ext.settings

class BooleanPreferenceUpdater(
    private val onUpdate: ((Preference, Boolean) -> Unit)?
): Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Any value that is not a Boolean is refused with false and nothing is written; true lets
        // the change stand.
        if(newValue is Boolean) {
            preference.context.settings().preferences.edit {
                putBoolean(preference.key, newValue)
            }
            onUpdate?.invoke(preference, newValue)
            return true
        } else return false
    }
}
