/*
 * Shared-preferences change callback that runs the given action only when one of the listed keys
 * changes.
 */
package org.mozilla.fenix.utils

import android.content.SharedPreferences

class SitePermissionSettingsListener(private val sitePermissionKeys: List<String>,
                                     private val listener: () -> Unit) : (SharedPreferences, String?) -> Unit {
    override fun invoke(sharedPreferences: SharedPreferences, key: String?) {
        // A null key never matches, because the list holds only non-null strings.
        if (key in sitePermissionKeys) {
            listener()
        }
    }
}
