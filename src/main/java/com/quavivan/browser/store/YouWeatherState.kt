/*
 * Weather state snapshot: the chosen location, the temperature system, an optional search query,
 * the card's display state, and a LocationServiceStateChangeRequest, which may be Noop.
 */
package com.quavivan.browser.store

import com.quavivan.browser.api.weather.TemperatureSystem
import com.quavivan.browser.api.weather.WeatherLocation

import mozilla.components.lib.state.State

data class YouWeatherState(
    /**
     * the current location selected by the user
     */
    val currentLocation: WeatherLocation,
    val system: TemperatureSystem,
    val searchQuery: String?,
    val weatherCardState: WeatherCardState,
    val locationServiceStateChangeRequest: LocationServiceStateChangeRequest,
) : State
