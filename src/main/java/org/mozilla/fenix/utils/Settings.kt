package org.mozilla.fenix.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The browser's settings, kept in the app's shared preferences file (the same file the reactive
 * preferences in com.quavivan.browser.utils.preferences use by default). Get the app-wide
 * instance with Context.settings().
 */
class Settings(appContext: Context) {
    val preferences: SharedPreferences =
        appContext.getSharedPreferences("you_shared_preferences", Context.MODE_PRIVATE)

    // Swiping the toolbar away from its screen edge opens the tabs tray.
    var isSwipeToolbarToOpenTabTrayEnabled: Boolean
        get() = preferences.getBoolean("pref_key_swipe_toolbar_open_tabs", true)
        set(value) = preferences.edit { putBoolean("pref_key_swipe_toolbar_open_tabs", value) }
}
