/*
 * Fetches city search, reverse geocoding and current conditions from Accuweather and parses the
 * replies into WeatherLocation and WeatherConditions. Each fetch method appends its query to a URL
 * that already carries the api key, and returns the body text or null on any exception. The
 * matching parse method turns that text into a Response, catching every parse exception as
 * Response.Error. WeatherApi calls each fetch and then its parse on the IO dispatcher.
 */
package com.quavivan.browser.api.weather

import com.quavivan.browser.utils.map
import com.quavivan.browser.utils.response.Response

import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request

import org.json.JSONArray
import org.json.JSONObject

class AccuweatherApi(
    private val client: Client,
    apiKey: String,
    locationKey: String,
    isStaging: Boolean
) : WeatherApi() {
    /**
     * Staging reads from apidev.accuweather.com; otherwise requests go to api.accuweather.com.
     */
    private val env = if (isStaging) "apidev" else "api"
    private val autocompleteUrl = "https://$env.accuweather.com/locations/v1/cities/autocomplete.json?apikey=$apiKey"
    private val coordUrl = "https://$env.accuweather.com/locations/v1/cities/geoposition/search.json?apikey=$apiKey"
    /**
     * The %s is filled with the location's id in fetchWeather, so id 12345 gives
     * .../currentconditions/v1/12345.json.
     */
    private val conditionsUrl = "https://$env.accuweather.com/currentconditions/v1/%s.json?apikey=$apiKey"

    override fun fetchAutocomplete(query: String): String? {
        return try {
            // use closes the response even when reading the body throws.
            client.fetch(Request("$autocompleteUrl&q=$query")).use { it.body.string() }
        } catch (e: Exception) {
            null
        }
    }

    override fun parseTextSearch(text: String): Response<List<WeatherLocation>> {
        return try {
            // Autocomplete answers with a JSON array of cities; an exception from parseLocation
            // for any one entry is caught below, so the whole result becomes an error.
            val json = JSONArray(text)
            val results = json.map(::parseLocation)
            Response.Success(results)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override fun fetchLocation(latitude: Double, longitude: Double): String? {
        return try {
            client.fetch(Request("$coordUrl&q=$latitude,$longitude")).use { it.body.string() }
        } catch (e: Exception) {
            null
        }
    }

    override fun parseCoordinateSearch(text: String): Response<WeatherLocation> {
        return try {
            // Geoposition search answers with a single city object, not an array.
            Response.Success(parseLocation(JSONObject(text)))
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override fun fetchWeather(location: WeatherLocation): String? {
        return try {
            client.fetch(Request(conditionsUrl.format(location.id))).use { it.body.string() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Current conditions come as a one-element array; the temperature is read in [system]'s unit.
     */
    override fun parseWeather(text: String, location: WeatherLocation, system: TemperatureSystem): Response<WeatherConditions> {
        return try {
            val it = JSONArray(text).getJSONObject(0)
            // Temperature holds Metric and Imperial objects side by side; the one chosen here also
            // sets temperatureUnit.
            val unit = if (system == TemperatureSystem.Metric) "Metric" else "Imperial"
            // A missing WeatherText gives optString's empty string, which is stored as null; a
            // JSON null PrecipitationType is also stored as null.
            Response.Success(
                WeatherConditions(
                    timestamp = it.getLong("EpochTime"),
                    description = it.optString("WeatherText").ifEmpty { null },
                    icon = it.getInt("WeatherIcon"),
                    useDayIcon = it.getBoolean("IsDayTime"),
                    precipitation = if (it.isNull("PrecipitationType")) null else it.getString("PrecipitationType"),
                    temperature = it.getJSONObject("Temperature").getJSONObject(unit).getDouble("Value"),
                    temperatureUnit = system,
                    location = location,
                    url = it.getString("MobileLink"),
                )
            )
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    // Accuweather's icons are numbered 1 to 44.
    override fun getWeatherIcon(icon: Int): String? =
        if (icon in 1..44) "https://developer.accuweather.com/sites/default/files/%02d-s.png".format(icon) else null

    /**
     * Key, LocalizedName and the AdministrativeArea and Country objects, with their names and IDs,
     * are all required. A missing one throws, which the calling parse method turns into
     * Response.Error.
     */
    private fun parseLocation(it: JSONObject): WeatherLocation {
        val id = it.getString("Key")
        val city = it.getString("LocalizedName")
        val area = it.getJSONObject("AdministrativeArea")
        val adminArea = area.getString("LocalizedName")
        val areaCode = area.getString("ID")
        val country = it.getJSONObject("Country")
        val countryName = country.getString("LocalizedName")
        val countryCode = country.getString("ID")
        return WeatherLocation(id, city, adminArea, areaCode, countryName, countryCode)
    }
}
