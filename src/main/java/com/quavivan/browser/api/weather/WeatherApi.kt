/*
 * Defines the fetch-then-parse steps that every weather provider supplies and runs them as suspend
 * calls. Each public method calls its blocking fetch on the IO dispatcher and, when text comes
 * back, the matching parse. A null fetch becomes Response.Error with a FetchException naming the
 * request.
 */
package com.quavivan.browser.api.weather

import com.quavivan.browser.utils.response.FetchException
import com.quavivan.browser.utils.response.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

sealed class WeatherApi {
    protected abstract fun fetchAutocomplete(query: String): String?
    protected abstract fun parseTextSearch(text: String): Response<List<WeatherLocation>>
    protected abstract fun fetchLocation(latitude: Double, longitude: Double): String?
    protected abstract fun parseCoordinateSearch(text: String): Response<WeatherLocation>
    protected abstract fun fetchWeather(location: WeatherLocation): String?
    protected abstract fun parseWeather(text: String, location: WeatherLocation, system: TemperatureSystem): Response<WeatherConditions>

    /**
     * The address of the picture for a weather icon number, or null when there is none.
     */
    abstract fun getWeatherIcon(icon: Int): String?

    suspend fun getAutocomplete(query: String): Response<List<WeatherLocation>> {
        // The fetch methods block on network I/O, so they run on the IO dispatcher rather than on
        // the caller's thread.
        return withContext(Dispatchers.IO) {
            // A parse failure comes back as the parser's own Response.Error, so FetchException
            // only marks a failed fetch.
            fetchAutocomplete(query)?.let(::parseTextSearch)
                ?: Response.Error(FetchException("autocomplete"))
        }
    }

    suspend fun getWeather(location: WeatherLocation, system: TemperatureSystem): Response<WeatherConditions> {
        return withContext(Dispatchers.IO) {
            fetchWeather(location)?.let { parseWeather(it, location, system) }
                ?: Response.Error(FetchException("current conditions"))
        }
    }

    suspend fun getLocation(latitude: Double, longitude: Double): Response<WeatherLocation> {
        return withContext(Dispatchers.IO) {
            fetchLocation(latitude, longitude)?.let(::parseCoordinateSearch)
                ?: Response.Error(FetchException("location by coordinates"))
        }
    }
}
