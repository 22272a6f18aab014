/*
 * Reports whether a dropdown entry is the active temperature unit by comparing its resolved label
 * text with the unit name of the weather store's current system.
 */
package com.quavivan.browser.home.weather

import android.content.Context
import com.quavivan.browser.components.utils.YouDropdownItem
import com.quavivan.browser.components.utils.YouDropdownOption
import com.quavivan.browser.store.YouWeatherState
import org.mozilla.fenix.ext.components

class WeatherHeaderViewHolderUnitMatcher(
    private val context: Context
) : (YouDropdownItem) -> Boolean {
    override fun invoke(menuItem: YouDropdownItem): Boolean {
        // Entries that are not YouDropdownOption never match.
        val unit = context.getString((menuItem as? YouDropdownOption)?.text ?: return false)
        val unitName = with(context.components.core.weatherStore) {
            (state as YouWeatherState).system.unitName
        }

        return unit == unitName
    }
}
