package org.mozilla.fenix.theme

import android.app.Activity
import org.mozilla.fenix.browser.browsingmode.BrowsingMode

/**
 * Keeps the theme of [activity] in step with the browsing mode: a change of mode recreates the
 * activity so that it is drawn with the theme of the new mode.
 */
class ThemeManager(private val activity: Activity, initialMode: BrowsingMode) {
    var currentTheme: BrowsingMode = initialMode
        private set

    fun setCurrentTheme(mode: BrowsingMode) {
        if (mode == currentTheme) return
        currentTheme = mode
        activity.recreate()
    }
}
