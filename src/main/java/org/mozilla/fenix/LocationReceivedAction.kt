/*
 * Handles a new location fix. It first cancels the location service timer through the weather
 * store, then fetches weather location data for that fix off the main thread.
 */
package org.mozilla.fenix

import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.quavivan.browser.api.weather.WeatherApi
import com.quavivan.browser.store.CancelLocationServiceTimer
import com.quavivan.browser.store.YouWeatherStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationReceivedAction(private val weatherStore: YouWeatherStore, private val activity: HomeActivity, private val weatherApi: WeatherApi) : (Location) -> Unit {
    override fun invoke(location: Location) {
        weatherStore.dispatch(CancelLocationServiceTimer)
        // The job is tied to the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) { fetchWeatherLocation(weatherApi, location, weatherStore) }
    }
}
