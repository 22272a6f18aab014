/*
 * Holds one city-picker row's view binding together with the app-wide objects the adapter reads
 * while binding: settings, the weather store and the home activity's permission manager. Also
 * holds the label strings for the current-location row. All of these are resolved from the view's
 * context when the holder is created.
 */
package com.quavivan.browser.api.weather.locationselector

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.R
import com.quavivan.browser.store.YouWeatherStore
import com.quavivan.browser.utils.PermissionManager
import com.quavivan.browser.utils.getHomeActivity
import org.mozilla.fenix.databinding.ItemCityPickerBinding
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.utils.Settings

class LocationViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val binding = ItemCityPickerBinding.bind(view)
    val settings: Settings = itemView.context.settings
    val store: YouWeatherStore = view.context.components.core.weatherStore
    val permissionManager: PermissionManager

    /**
     * Lazy, so this string is only looked up on the first click that reaches the unavailable
     * toast.
     */
    val currentLocationUnavailable by lazy {
        view.context.getString(R.string.you_city_picker_current_location_unavailable)
    }
    val currentLocation = view.context.getString(R.string.you_city_picker_current_location)

    init {
        // Taken from the activity that getHomeActivity resolves from the view's context.
        permissionManager = getHomeActivity(view.context).permissionManager
    }
}
