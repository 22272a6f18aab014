/*
 * Looks up the weather location for a device fix and stores the result.
 */
package org.mozilla.fenix

import android.location.Location
import android.util.Log
import com.quavivan.browser.api.weather.WeatherApi
import com.quavivan.browser.store.UpdateLocation
import com.quavivan.browser.store.YouWeatherStore
import com.quavivan.browser.utils.response.Response

internal suspend fun fetchWeatherLocation(weatherApi: WeatherApi, location: Location, weatherStore: YouWeatherStore) {
    val lat = location.latitude
    val lon = location.longitude

    val weatherResp = weatherApi.getLocation(lat, lon)

    // On success the store receives the returned data. An error is only logged and leaves the
    // store unchanged, and any other response kind is ignored.
    if (weatherResp is Response.Success) weatherStore.dispatch(UpdateLocation(weatherResp.data))
    else if (weatherResp is Response.Error) {
        Log.w("You.com", "Unable to get weather location")
    }
}
