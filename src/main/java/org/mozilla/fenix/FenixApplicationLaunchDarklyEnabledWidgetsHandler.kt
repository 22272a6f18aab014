/*
 * Applies a comma-separated list of enabled home screen widgets. The raw string is stored in
 * settings first and then parsed into HomeScreenItem values. "Weather2" is read as "Weather" and
 * unknown names are dropped, so "Weather2,Bogus" yields only Weather. Each parsed widget has its
 * enabled preference set to true. Every app widget not in the list has both its enabled and
 * visibility preferences set to false.
 */
package org.mozilla.fenix

import com.quavivan.browser.settings.home.HomeScreenItem

internal class LaunchDarklyEnabledWidgetsHandler(
    private val application: FenixApplication,
) : (String) -> Unit by { enabledWidgetsString: String ->
    with(application.components.settings) {
        this.enabledWidgets = enabledWidgetsString
    }
    val enabledWidgets = enabledWidgetsString
        .takeIf { it.isNotEmpty() }
        ?.let {
            val validWidgetValues = HomeScreenItem.entries.map { value -> value.name }
            it.split(',').mapNotNull { widget ->
                // The Weather2 variant maps onto Weather.
                val actualWidget = if (widget == "Weather2") "Weather" else widget
                if (actualWidget !in validWidgetValues) {
                    return@mapNotNull null
                }
                HomeScreenItem.valueOf(actualWidget)
            }
        } ?: emptyList()
    /**
     * Only items in appWidgets can be disabled here; an empty input string disables every one of
     * them.
     */
    val disabledWidgets = HomeScreenItem.appWidgets - enabledWidgets.toSet()
    for (widget in enabledWidgets) {
        val prefs = application.components.settings.homeScreenVisibilityPreferences[widget]
        // The !! requires a visibility preference entry for each parsed widget; enabling leaves
        // the visibility preference as it was.
        prefs!!.enabledPreference.set(true)
    }
    for (widget in disabledWidgets) {
        val prefs = application.components.settings.homeScreenVisibilityPreferences[widget]
        prefs!!.enabledPreference.set(false)
        prefs.visibilityPreference.set(false)
    }
}
