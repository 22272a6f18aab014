/*
 * Holds one weather reading with its temperature unit and location, plus a shared placeholder
 * instance.
 */
package com.quavivan.browser.api.weather

data class WeatherConditions(
        val timestamp: Long,
        val description: String?,
        val icon: Int,
        val useDayIcon: Boolean,
        val precipitation: String?,
        val temperature: Double,
        val temperatureUnit: TemperatureSystem,
        val location: WeatherLocation,
        val url: String
) {
    companion object {
        /**
         * Placeholder whose description reads Loading..., with zero timestamp, icon and
         * temperature in Imperial units.
         */
        val loading = WeatherConditions(0L, "Loading...", 0, true, null, 0.0, TemperatureSystem.Imperial, WeatherLocation.currentLocation, "")
    }
}
