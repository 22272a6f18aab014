/*
 * Feeds a RecyclerView city picker for the weather card, where each row is one WeatherLocation and
 * a tap dispatches actions to the weather store and updates settings. handleSelectedPassed builds
 * the list to submit from the fixed defaults, optionally with the selected locations in front.
 * Each bind reads the store state and settings through the holder to decide the checkmark and
 * label, then installs a click listener. The current-location row asks for location permission up
 * to a deny limit and switches to location mode; any other row switches to manual mode with that
 * city.
 */
package com.quavivan.browser.api.weather.locationselector

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.R
import com.quavivan.browser.api.weather.WeatherLocation
import com.quavivan.browser.store.SetWeatherCardState
import com.quavivan.browser.store.StartLocationService
import com.quavivan.browser.store.UpdateLocation
import com.quavivan.browser.store.WeatherCardState

/**
 * Has a single view type, so every row is built from item_city_picker and held by a
 * LocationViewHolder.
 */
class LocationAdapter : ListAdapter<WeatherLocation, RecyclerView.ViewHolder>(Differ) {

    /**
     * ListAdapter uses this to diff submitted lists: rows match by id, and a matched row is
     * rebound only if city, adminAreaCode or countryCode differ, so changes in other fields don't
     * count as a change.
     */
    object Differ : DiffUtil.ItemCallback<WeatherLocation>() {
        override fun areItemsTheSame(oldItem: WeatherLocation, newItem: WeatherLocation) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: WeatherLocation, newItem: WeatherLocation) =
            oldItem.city == newItem.city &&
                    oldItem.adminAreaCode == newItem.adminAreaCode &&
                    oldItem.countryCode == newItem.countryCode
    }

    companion object {
        val defaultLocations = listOf(
            WeatherLocation("349727", "New York City", "New York", "NY", "United States", "US"),
            WeatherLocation("623", "Paris", "Ville de Paris", "75", "France", "FR"),
            WeatherLocation("328328", "London", "London", "LND", "United Kingdom", "GB"),
            WeatherLocation("226396", "Tokyo", "Tokyo", "13", "Japan", "JP"),
            WeatherLocation("300597", "Singapore", "Central Singapore", "01", "Singapore", "SG"),
            WeatherLocation("347625", "Los Angeles", "California", "CA", "United States", "US"),
            WeatherLocation("308526", "Madrid", "Madrid", "MD", "Spain", "ES"),
            WeatherLocation("271669", "Doha", "Doha", "DA", "Qatar", "QA"),
            WeatherLocation("348308", "Chicago", "Illinois", "IL", "United States", "US"),
            WeatherLocation("347629", "San Francisco", "California", "CA", "United States", "US"),
        )

        /**
         * Hash set of the default ids, so handleSelectedPassed can test membership without
         * scanning the list.
         */
        val defaultLocationsIdSet = defaultLocations.map { it.id }.toHashSet()

        /**
         * Return a list of `WeatherLocation` to be used as the city picker data source:
         * the default locations, or, when none of [selected] is a default one, a copy of
         * them with [selected] put first if [customLocalEndabled] is set.
         */
        fun handleSelectedPassed(selected: List<WeatherLocation>, customLocalEndabled: Boolean): List<WeatherLocation> {
            // An empty selected list gives no ids, so isSelectedInDefaults is false and the result
            // is a fresh copy of the defaults, with nothing added even when the flag is set.
            val ids = selected.map { it.id }
            val isSelectedInDefaults = ids.any { defaultLocationsIdSet.contains(it) }

            var defaultList = defaultLocations
            if (!isSelectedInDefaults) {
                val tmp = defaultList.toMutableList()

                // With the flag off, the result is a copy of the defaults with the same contents,
                // so selected locations that are not defaults are dropped.
                if (customLocalEndabled) {
                    tmp.addAll(0, selected)
                }

                defaultList = tmp
            }

            return defaultList
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_city_picker,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast only because onCreateViewHolder never creates any other holder type.
        val holder = holder as LocationViewHolder
        val location = getItem(position)
        // Matches by id only, while isCurrentLocation below uses full equals against
        // WeatherLocation.currentLocation.
        val isActiveLocation =
            location.id == holder.store.state.currentLocation.id
        val isCurrentLocation = location == WeatherLocation.currentLocation
        val useCurrentLocation =
            holder.store.state.weatherCardState == WeatherCardState.UseLocation
        // Only show "checkmark" when `WeatherCardState = UseLocation` and the location
        // is set to the current location, or when `WeatherCardState != UseLocation`,
        // the location is the active one and the default location has been changed
        val checkmarkVisibility = if (!useCurrentLocation || !isCurrentLocation) {
            if ((!useCurrentLocation && isActiveLocation)) {
                if (holder.settings.hasDefaultWeatherLocationBeenChanged) {
                    View.VISIBLE
                } else View.INVISIBLE
            } else View.INVISIBLE
        } else View.VISIBLE
        holder.binding.checkmark.visibility = checkmarkVisibility
        if (location == WeatherLocation.currentLocation) {
            // Permissions are read at bind time, and the click listener below uses these captured
            // values rather than checking again on click.
            val hasCoarsePermission =
                holder.permissionManager.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
            val hasFinePermission =
                holder.permissionManager.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)

            // Holders are recycled, so colour and text are set on every bind; the other branch
            // restores the normal text colour.
            holder.binding.location.apply {
                this.text = holder.currentLocation
                this.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.you_primary)
                )
            }

            val currentLocationLabelTextView = holder.binding.currentLocation
            // The fetched place name appears under this row only when its checkmark is visible;
            // otherwise the label is hidden so a recycled holder does not keep an old name.
            if (checkmarkVisibility == View.VISIBLE) {
                val fetchedLocation = holder.store.state.currentLocation

                holder.binding.currentLocation.apply {
                    this.text = fetchedLocation.getLocalizedString(holder.itemView.context)
                    this.visibility = View.VISIBLE
                }
            } else {
                currentLocationLabelTextView.isVisible = false
            }

            // setOnClickListener replaces the listener from the holder's previous binding, so a
            // recycled row never fires a stale location or branch.
            holder.binding.rootView.setOnClickListener {
                if (!(hasCoarsePermission || hasFinePermission)) {
                    // Stop asking for the permission once it has been denied twice
                    if (holder.settings.weatherPermissionDenyCount >= 2) {
                        val toast = Toast.makeText(
                            holder.itemView.context.applicationContext,
                            holder.currentLocationUnavailable,
                            Toast.LENGTH_LONG
                        )

                        toast.show()
                    } else {
                        val permissionList =
                            arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            )

                        holder.permissionManager.permissionList.addAll(permissionList)

                        holder.permissionManager.rationale =
                            holder.itemView.context.getString(R.string.you_weather_permission_rationale)

                        holder.permissionManager.checkPermissions { permissions ->
                            val coarseLocationAccepted =
                                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
                            val fineLocationAccepted =
                                permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false

                            // Either permission is enough to start the location service, switch to
                            // UseLocation and mark the default location as changed.
                            if (coarseLocationAccepted || fineLocationAccepted) {
                                holder.store.dispatch(StartLocationService)
                                holder.store.dispatch(SetWeatherCardState(WeatherCardState.UseLocation))
                                holder.settings.setHasDefaultWeatherLocationBeenChanged()

                                // Reset the deny count if the user has accepted at least
                                // the fine location permission
                                if (fineLocationAccepted) {
                                    // A coarse-only grant leaves the count as it is; for example,
                                    // a count of 1 stays 1.
                                    holder.settings.weatherPermissionDenyCount = 0
                                }
                            } else {
                                // User denied the permission
                                ++holder.settings.weatherPermissionDenyCount
                            }
                        }
                    }
                } else {
                    // Permission is already held, so the mode switch and service start happen
                    // without a prompt.
                    holder.store.dispatch(SetWeatherCardState(WeatherCardState.UseLocation))
                    holder.store.dispatch(StartLocationService)
                    holder.settings.setHasDefaultWeatherLocationBeenChanged()

                    // Reset the deny count if the user has accepted at least
                    // the fine location permission
                    if (hasFinePermission) {
                        holder.settings.weatherPermissionDenyCount = 0
                    }
                }
            }
        } else {
            // Only the current-location row uses this label, so a recycled holder must hide it
            // here.
            holder.binding.currentLocation.isVisible = false
            holder.binding.location.apply {
                this.text = location.getLocalizedString(holder.itemView.context)
                this.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.you_text_primary)
                )
            }

            // Picking a listed city switches to manual mode and stores that city. Setting the flag
            // lets the checkmark follow the active location in later binds.
            holder.binding.rootView.setOnClickListener {
                holder.store.dispatch(SetWeatherCardState(WeatherCardState.UseManual))
                holder.store.dispatch(UpdateLocation(location))
                holder.settings.setHasDefaultWeatherLocationBeenChanged()
            }
        }
    }
}
