/*
 * Menu action that opens the location selector with the weather store's current location, using
 * the navigation controller found from the activity's container view.
 */
package com.quavivan.browser.home.weather

import android.content.Context
import androidx.navigation.Navigation
import com.quavivan.browser.R
import com.quavivan.browser.utils.getActivity
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.ext.components

object WeatherHeaderViewHolderLocationAction: (Context, (Int) -> Unit) -> Unit {
    override fun invoke(context: Context, onDismiss: (Int) -> Unit) {
        // Without an activity there is nothing to navigate from, so the action returns without
        // doing anything.
        val activity = context.getActivity() ?: return
        val location = context.components.core.weatherStore.state.currentLocation
        val destination = NavGraphDirections.actionGlobalLocationSelectorFragment(location)
        Navigation.findNavController(activity, R.id.container).navigate(destination)
    }
}
