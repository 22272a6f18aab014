/*
 * Resolves the user's chosen app locale. It reads the LocaleManager.Storage cache first and falls
 * back to the locale manager's shared preferences, which then refill the cache.
 */
package org.mozilla.fenix

import android.content.Context
import java.util.Locale
import mozilla.components.support.base.R
import mozilla.components.support.locale.LocaleManager
import mozilla.components.support.locale.toLocale

/**
 * Returns the locale chosen in the app's locale settings, if any.
 */
class HomeActivityCurrentLocale(private val activity: HomeActivity) : () -> Locale? {
    override fun invoke(): Locale? {
        val context: Context = activity
        var currentLocal = LocaleManager.Storage.currentLocal
        if (currentLocal == null) {
            val sharedPreferences = context.getSharedPreferences("mozac_support_base_locale_manager_preference", 0)
            val localeKey = context.getString(R.string.mozac_support_base_locale_preference_key_locale)
            currentLocal = sharedPreferences.getString(localeKey, null)
            // A missing preference caches null, so every later call reads preferences again until
            // a locale is saved.
            LocaleManager.Storage.currentLocal = currentLocal
        }

        return if (currentLocal != null) currentLocal.toLocale() else null
    }
}
