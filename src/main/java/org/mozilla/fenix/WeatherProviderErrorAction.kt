/*
 * A callback for weather provider failures. It shows an error toast on the activity, then switches
 * the weather card to its manual state through the store.
 */
package org.mozilla.fenix

import com.quavivan.browser.store.SetWeatherCardState
import com.quavivan.browser.store.WeatherCardState
import com.quavivan.browser.store.YouWeatherStore
import com.quavivan.browser.utils.toast

class WeatherProviderErrorAction(private val activity: HomeActivity, private val weatherStore: YouWeatherStore)  : () -> Unit {
    override fun invoke() {
        activity.toast(com.quavivan.browser.R.string.you_weather_provider_error)
        weatherStore.dispatch(SetWeatherCardState(WeatherCardState.UseManual))
    }
}
