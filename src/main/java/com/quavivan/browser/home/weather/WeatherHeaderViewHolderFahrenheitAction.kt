/*
 * Menu action that switches the weather store to imperial units and then passes the Fahrenheit
 * item's ordinal to onSelect.
 */
package com.quavivan.browser.home.weather

import android.content.Context
import com.quavivan.browser.api.weather.TemperatureSystem
import com.quavivan.browser.store.UpdateTemperatureSystem
import org.mozilla.fenix.ext.components

object WeatherHeaderViewHolderFahrenheitAction: (Context, (Int) -> Unit) -> Unit {
    override fun invoke(context: Context, onSelect: (Int) -> Unit) {
        context.components.core.weatherStore
            .dispatch(UpdateTemperatureSystem(TemperatureSystem.Imperial))
        // The ordinal follows MenuItem's declaration order, so reordering that enum changes the
        // value passed.
        onSelect(WeatherHeaderViewHolder.MenuItem.Fahrenheit.ordinal)
    }
}
