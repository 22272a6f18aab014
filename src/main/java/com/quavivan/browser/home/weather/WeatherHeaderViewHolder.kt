/*
 * A Compose view holder for the weather card's header, which it builds as a HomeHeader with the
 * weather title and icon, a three-dot menu button and three dropdown options. The same forwarding
 * content lambda is handed to every option. The options differ only in label, icon and action
 * object. The default selection comes from WeatherHeaderViewHolderUnitMatcher, built from the
 * view's context on each composition.
 */
package com.quavivan.browser.home.weather

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.YouDropdownOption
import com.quavivan.browser.home.HomeHeader
import org.mozilla.fenix.compose.ComposeViewHolder

/**
 * Header of the weather card. Its menu switches the temperature unit (the current unit is marked)
 * and opens the city picker.
 */
class WeatherHeaderViewHolder(view: ComposeView, viewLifecycleOwner: LifecycleOwner) :
    ComposeViewHolder(view, viewLifecycleOwner) {

    /**
     * The menu entries in menu order; an entry's ordinal is its index in the menu.
     */
    enum class MenuItem {
        /**
         * Ordinal 0, Celsius 1, Location 2: the same order as the options list in Content, so
         * reordering one without the other misaligns index and entry.
         */
        Fahrenheit,
        Celsius,
        Location,
    }

    @Composable
    override fun Content() {
        // Recreated from the view's context on every recomposition of Content.
        val menuItems = WeatherHeaderViewHolderMenuItems(composeView.context)
        // One lambda shared by all three options; it passes its seven arguments to menuItems
        // unchanged and in the same order.
        val content: @Composable (Int, Int?, Pair<Dp, Dp>?, Boolean, (Int) -> Unit, (Context, (Int) -> Unit) -> Unit, () -> Unit) -> Unit =
            { text, icon, padding, selected, onSelect, onClick, onDismiss ->
                menuItems(text, icon, padding, selected, onSelect, onClick, onDismiss)
            }
        // The button uses the three-dot drawable both open and closed, so it looks the same either
        // way. Only the change-location option has an icon. Both unit options pass null icon and
        // padding.
        HomeHeader(
            text = R.string.you_weather_header,
            drawable = R.drawable.you_weather,
            imageButton = R.drawable.you_three_dot_menu,
            imageButtonSelected = R.drawable.you_three_dot_menu,
            menuItems = listOf(
                YouDropdownOption(R.string.you_weather_fahrenheit, null, null, WeatherHeaderViewHolderFahrenheitAction, content),
                YouDropdownOption(R.string.you_weather_celsius, null, null, WeatherHeaderViewHolderCelsiusAction, content),
                YouDropdownOption(R.string.you_weather_change_location, R.drawable.you_location_action, null, WeatherHeaderViewHolderLocationAction, content),
            ),
            defaultMenuSelection = WeatherHeaderViewHolderUnitMatcher(composeView.context),
        )
    }

    companion object {
        /**
         * Generated once, when the companion is first used, so it keeps one value for the life of
         * the process.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
