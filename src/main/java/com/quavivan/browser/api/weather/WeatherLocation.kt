/*
 * Holds one city as returned by a weather provider. It is serializable, compared by value over all
 * six fields, and gives a label for the city picker.
 */
package com.quavivan.browser.api.weather

import com.quavivan.browser.api.weather.locationselector.LocationAdapter
import android.content.Context

import com.quavivan.browser.R

import java.io.Serializable

class WeatherLocation(
    val id: String,
    val city: String,
    val adminArea: String,
    val adminAreaCode: String,
    val country: String,
    val countryCode: String
) : Serializable {
    /**
     * US cities show the state code. Elsewhere the admin area is left out when it repeats the city
     * or country, so Singapore, Singapore, Singapore shows only the city and country.
     */
    fun getLocalizedString(context: Context) = when {
        countryCode == "US" -> context.getString(
            R.string.you_city_picker_item_format_simple, city, adminAreaCode
        )
        adminArea == city || adminArea == country -> context.getString(
            R.string.you_city_picker_item_format_simple, city, country
        )
        else -> context.getString(
            R.string.you_city_picker_item_format, city, adminArea, country
        )
    }

    override fun toString(): String {
        return "($id) $city, $adminArea, $country"
    }

    /**
     * Combines the same six fields that equals compares, so equal locations hash alike in sets and
     * maps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + adminArea.hashCode()
        result = 31 * result + adminAreaCode.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherLocation) return false

        if (id != other.id) return false
        if (city != other.city) return false
        if (adminArea != other.adminArea) return false
        if (adminAreaCode != other.adminAreaCode) return false
        if (country != other.country) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    companion object {
        /**
         * Marks "use the device position" rather than a real city. Its name fields are empty, so
         * it equals only another location with this id and the same empty fields.
         */
        val currentLocation = WeatherLocation("currentLocation", "", "", "", "", "")

        /**
         * Used when the device position cannot be found: the first of the city picker's default
         * locations.
         */
        val default: WeatherLocation get() = LocationAdapter.defaultLocations.first()
    }
}
