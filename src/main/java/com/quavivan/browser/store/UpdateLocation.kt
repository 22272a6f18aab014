/*
 * Weather action carrying one WeatherLocation, the same type as YouWeatherState.currentLocation.
 */
package com.quavivan.browser.store

import com.quavivan.browser.api.weather.WeatherLocation

data class UpdateLocation(val location: WeatherLocation) : YouWeatherAction
