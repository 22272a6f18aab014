package com.quavivan.browser.store

import com.quavivan.browser.api.weather.TemperatureSystem

/**
 * Switches the weather card between Fahrenheit and Celsius.
 */
data class UpdateTemperatureSystem(val system: TemperatureSystem) : YouWeatherAction
