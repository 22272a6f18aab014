/*
 * A no-argument callback that puts the weather card into its location-error state by dispatching
 * to the weather store.
 */
package org.mozilla.fenix

import com.quavivan.browser.store.SetWeatherCardState
import com.quavivan.browser.store.WeatherCardState
import com.quavivan.browser.store.YouWeatherStore

class LocationErrorAction(private val weatherStore: YouWeatherStore) : () -> Unit  {
    override fun invoke() {
        weatherStore.dispatch(SetWeatherCardState(WeatherCardState.LocationError))
    }
}
