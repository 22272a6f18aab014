/*
 * Drives a home-screen weather card that shows one of three layouts: a location-permission prompt,
 * a selection or error prompt, or the current conditions. The choice follows the weatherCardState
 * of a shared weather store. The init block subscribes to that state for the lifetime of
 * viewLifecycleOwner, and each state either switches visibility groups and wires the button, or
 * calls startFlows. startFlows subscribes a second time, to the store's location and temperature
 * system. It fetches weather and its icon on Dispatchers.IO and binds the result on the main
 * thread; a failed fetch asks homeStore to hide the card.
 */
package com.quavivan.browser.home.weather

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.quavivan.browser.R
import com.quavivan.browser.api.weather.TemperatureSystem
import com.quavivan.browser.api.weather.WeatherApi
import com.quavivan.browser.api.weather.WeatherConditions
import com.quavivan.browser.api.weather.WeatherLocation
import com.quavivan.browser.store.CancelLocationServiceTimer
import com.quavivan.browser.store.SetWeatherCardState
import com.quavivan.browser.store.StartLocationService
import com.quavivan.browser.store.UpdateLocation
import com.quavivan.browser.store.WeatherCardState
import com.quavivan.browser.store.YouWeatherStore
import com.quavivan.browser.utils.PermissionManager
import com.quavivan.browser.utils.getActivity
import com.quavivan.browser.utils.getHomeActivity
import com.quavivan.browser.utils.setVisibility
import com.quavivan.browser.utils.toast
import com.quavivan.browser.utils.response.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import mozilla.components.lib.state.ext.flowScoped
import mozilla.components.support.ktx.kotlinx.coroutines.flow.ifChanged
import org.mozilla.fenix.BrowserDirection
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.databinding.YouWeatherCardBinding
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.home.HomeFragmentAction
import org.mozilla.fenix.home.HomeFragmentStore
import org.mozilla.fenix.utils.Settings

/**
 * homeStore is used only to hide the card when a weather fetch fails; viewLifecycleOwner bounds
 * both store subscriptions.
 */
class WeatherCardViewHolder(
    view: View,
    private val viewLifecycleOwner: LifecycleOwner,
    private val homeStore: HomeFragmentStore,
) : RecyclerView.ViewHolder(view) {
    /**
     * The store, API and settings come from the application components; permissions is the home
     * activity's manager, so the card must be hosted by that activity.
     */
    private val binding: YouWeatherCardBinding
    private val store: YouWeatherStore
    private val api: WeatherApi
    private val settings: Settings
    private val permissions: PermissionManager

    /**
     * The four groups are disjoint; sharedRequestViews are the icon views shared by the permission
     * prompt and the selection prompt.
     */
    private val conditionsView: List<View>
    private val sharedRequestViews: List<View>
    private val permissionsView: List<TextView>
    private val selectionView: List<View>

    /**
     * Each disable/enable pair covers all four groups between them, so switching a mode hides
     * every view it does not use.
     */
    private val disableOnBindConditions: List<View>
    private val enableOnBindConditions: List<View>
    private val disableOnBindPermissions: List<View>
    private val enableOnBindPermissions: List<View>
    private val disableOnBindSelection: List<View>
    private val enableOnBindSelection: List<View>
    /**
     * Holds the weather-fetch subscription so startFlows can cancel the previous one before
     * starting another; it is null until startFlows first runs.
     */
    private var scope: CoroutineScope? = null

    init {
        this.binding = YouWeatherCardBinding.bind(view)
        val context = view.context
        this.store = context.components.core.weatherStore
        this.api = context.components.core.weatherApi
        this.settings = context.settings()
        this.permissions = context.getHomeActivity().permissionManager

        conditionsView = listOf(
            binding.weatherIcon,
            binding.city,
            binding.administrativeArea,
            binding.temperature,
            binding.temperatureUnit,
            binding.description,
            binding.source)
        sharedRequestViews = listOf(
            binding.permissionRequestIconBackground,
            binding.permissionRequestIcon)
        permissionsView = listOf(
            binding.permissionRequestText,
            binding.permissionRequestButton)
        selectionView = listOf(
            binding.selectionText,
            binding.selectionNote,
            binding.selectionDivider,
            binding.selectionButton)

        // For the conditions mode, this hides the selection, permission and shared icon views,
        // leaving only conditionsView visible.
        disableOnBindConditions = selectionView + (permissionsView + sharedRequestViews)
        enableOnBindConditions = conditionsView
        disableOnBindPermissions = selectionView + enableOnBindConditions
        enableOnBindPermissions = permissionsView + sharedRequestViews
        disableOnBindSelection = permissionsView + enableOnBindConditions
        enableOnBindSelection = selectionView + sharedRequestViews

        // Mapping to weatherCardState and applying ifChanged means this collector runs only when
        // the card state itself changes, not on location or system updates.
        store.flowScoped(viewLifecycleOwner) { flow ->
            flow.map { state -> state.weatherCardState }
                .ifChanged()
                .collect { cardState ->
                    when (cardState) {
                        WeatherCardState.PermissionsPending -> {
                            setVisibility(disableOnBindPermissions, false)
                            setVisibility(enableOnBindPermissions, true)
                            // Permission request view
                            binding.permissionRequestIcon.load(R.drawable.you_location_action)
                            // Get location button
                            binding.permissionRequestButton.setOnClickListener {
                                val permissions = arrayOf(
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                                )
                                // These lists are held by the activity's permission manager, so
                                // the permissions and rationale are set right before
                                // checkPermissions runs.
                                this.permissions.permissionList.addAll(permissions)
                                this.permissions.rationale = itemView.context.getString(
                                    R.string.you_weather_permission_rationale)
                                // The result maps permission names to grant flags; a missing entry
                                // counts as not granted, and either coarse or fine permission is
                                // enough.
                                this.permissions.checkPermissions { result ->
                                    val coarseGranted =
                                        result[android.Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
                                    val fineGranted =
                                        result[android.Manifest.permission.ACCESS_FINE_LOCATION] ?: false
                                    if (!coarseGranted && !fineGranted) {
                                        // Permission is denied
                                        settings.weatherPermissionDenyCount += 1
                                        store.dispatch(
                                            SetWeatherCardState(WeatherCardState.SelectionPending))
                                        bindSelectionRequest()
                                    } else {
                                        // Permission is granted
                                        startFlows()
                                        store.dispatch(
                                            SetWeatherCardState(WeatherCardState.UseLocation))
                                        store.dispatch(StartLocationService)
                                        settings.weatherPermissionDenyCount = 0
                                    }
                                }
                            }
                        }
                        WeatherCardState.SelectionPending -> bindSelectionRequest()
                        // Both states fetch for store.state.currentLocation. The manual location
                        // only differs in what UpdateLocation put there.
                        WeatherCardState.UseLocation,
                        WeatherCardState.UseManual -> startFlows()
                        // A network error shows a refresh prompt; a location error falls back to
                        // the default location instead.
                        WeatherCardState.NetworkError -> bindError(true)
                        WeatherCardState.LocationError -> bindError(false)
                    }
                }
        }
    }

    private fun bindError(networkError: Boolean): Unit = with(binding) {
        // Loading binds only the city text, so temperature stays empty until real conditions
        // arrive; an error can therefore replace the loading state but not shown conditions.
        if (temperature.text.isNotEmpty()) {
            // Conditions are already shown, so the error card is not bound
            return
        }
        val errorType = if (networkError) {
            store.dispatch(CancelLocationServiceTimer)
            "network"
        } else {
            "location"
        }
        Log.w("You.com", "Unable to get weather due to a $errorType error")
        if (networkError) {
            val errorMessage = itemView.context.getString(R.string.you_weather_error)
            selectionText.text = errorMessage
            val errorAction = itemView.context.getString(R.string.you_weather_error_network)
            selectionNote.text = errorAction
            // The selection layout is reused for the network error, with error texts in place of
            // the selection request.
            setVisibility(disableOnBindSelection, false)
            setVisibility(enableOnBindSelection, true)
            binding.permissionRequestIcon.load(R.drawable.you_location_error)
            selectionButton.text =
                selectionButton.context.getString(R.string.you_weather_button_refresh)
            // Moving from NetworkError to UseLocation is a state change, so the collector runs
            // startFlows and refetches.
            selectionButton.setOnClickListener {
                store.dispatch(SetWeatherCardState(WeatherCardState.UseLocation))
            }
        } else {
            // The application context is used for the toast, so it does not depend on this view's
            // activity.
            val context = itemView.context.applicationContext
            context.toast(R.string.you_weather_error_toast)
            // The default location is dispatched before the state so that, when UseLocation starts
            // the fetch subscription, currentLocation already holds that default.
            store.dispatch(UpdateLocation(WeatherLocation.default))
            store.dispatch(SetWeatherCardState(WeatherCardState.UseLocation))
        }
    }

    private fun bindSelectionRequest() = with(binding) {
        selectionText.text =
            itemView.context.getString(R.string.you_weather_permission_request)
        selectionNote.text =
            itemView.context.getString(R.string.you_weather_permission_note)
        setVisibility(disableOnBindSelection, false)
        setVisibility(enableOnBindSelection, true)
        binding.permissionRequestIcon.load(R.drawable.you_location_error)
        selectionButton.text =
            selectionButton.context.getString(R.string.you_weather_button_select)
        // The location selector receives the store's current location as its starting argument.
        selectionButton.setOnClickListener {
            val directions = NavGraphDirections.actionGlobalLocationSelectorFragment(
                store.state.currentLocation)
            Navigation.findNavController(itemView).navigate(directions)
        }
    }

    /**
     * Shows the loading placeholder, then replaces any earlier subscription so that only one fetch
     * pipeline is alive.
     */
    private fun startFlows() {
        bindConditions(WeatherConditions.loading)
        scope?.cancel()
        // ifChanged on the (location, system) pair refetches only when either value differs from
        // the last pair seen.
        scope = store.flowScoped(viewLifecycleOwner) { flow ->
            flow.map { state ->
                Pair(state.currentLocation, state.system)
            }
            .ifChanged()
            .collect { (location, temperatureSystem) ->
                withContext(Dispatchers.IO) {
                    // withContext waits for this child to finish, so each pair's fetch completes
                    // before the collector takes the next pair.
                    launch {
                        val weatherData = api.getWeather(location, temperatureSystem)
                        if (weatherData is Response.Success) {
                            // The icon is fetched in a sibling coroutine, so conditions are bound
                            // without waiting for it; a null drawable leaves the icon unchanged.
                            launch {
                                api.getWeatherIcon(weatherData.data.icon)?.let { drawable ->
                                    binding.weatherIcon.load(drawable)
                                }
                            }
                            // View properties are set on the main thread.
                            withContext(Dispatchers.Main) {
                                bindConditions(weatherData.data)
                            }
                        } else if (weatherData is Response.Error) {
                            // Hide card and log error
                            val content = itemView.context.getString(
                                R.string.you_weather_network_failure)
                            // A failed fetch hides the whole card through the home fragment store
                            // rather than showing an error layout.
                            homeStore.dispatch(
                                HomeFragmentAction.WeatherCardVisibilityChange(false))
                            Log.w("You.com", content)
                        }
                    }
                }
            }
        }
    }

    /**
     * The loading sentinel is matched by equality and only its description goes into city. The
     * other text fields keep their previous values, and the click listener is not replaced while
     * loading.
     */
    fun bindConditions(conditions: WeatherConditions) {
        setVisibility(disableOnBindConditions, false)
        setVisibility(enableOnBindConditions, true)
        if (conditions == WeatherConditions.loading) {
            binding.city.text = conditions.description
        } else {
            val tempFormat =
                if (conditions.temperatureUnit == TemperatureSystem.Metric) "%.1f" else "%.0f"
            val location = conditions.location
            val city = location.city
            val administrativeArea =
                if (location.countryCode == "US") {
                    location.adminAreaCode
                } else {
                    itemView.context.getString(
                        R.string.you_city_picker_item_format_simple,
                        location.adminArea,
                        location.country)

                }
            binding.city.text = city
            binding.administrativeArea.text = administrativeArea
            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            binding.temperature.text = String.format(tempFormat, conditions.temperature)
            binding.temperatureUnit.text = conditions.temperatureUnit.unitSymbol
            binding.description.text = conditions.description
            // The listener is on the card root, so a tap anywhere on the card opens conditions.url
            // in a new tab from the home screen.
            binding.root.setOnClickListener {
                (itemView.context.getActivity() as? HomeActivity)?.openToBrowserAndLoad(
                    searchTermOrURL = conditions.url,
                    newTab = true,
                    BrowserDirection.FromHome)
            }
        }
    }
}
