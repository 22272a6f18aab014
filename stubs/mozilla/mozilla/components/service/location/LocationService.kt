// Stand-in for Mozilla Android Components service-location (mozilla.components.service.location): where the user is, by country.
package mozilla.components.service.location

import java.util.Locale

// Tells the user's region.
interface LocationService {
    // A region by ISO country code.
    data class Region(val countryCode: String, val countryName: String)

    // The user's region, or null when it is unknown.
    suspend fun fetchRegion(readFromCache: Boolean = true): Region?

    companion object {
        // Takes the region from the device's locale; no network lookup.
        fun default(): LocationService = object : LocationService {
            override suspend fun fetchRegion(readFromCache: Boolean): Region? {
                val locale = Locale.getDefault()
                return if (locale.country.isEmpty()) null else Region(locale.country, locale.displayCountry)
            }
        }
    }
}
