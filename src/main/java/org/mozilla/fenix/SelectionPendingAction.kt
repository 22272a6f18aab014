/*
 * A no-argument callback that sets the weather card to its selection-pending state through the
 * weather store.
 */
package org.mozilla.fenix

import com.quavivan.browser.store.SetWeatherCardState
import com.quavivan.browser.store.WeatherCardState
import com.quavivan.browser.store.YouWeatherStore

class SelectionPendingAction(private val weatherStore: YouWeatherStore) : () -> Unit {
    override fun invoke() {
        weatherStore.dispatch(SetWeatherCardState(WeatherCardState.SelectionPending))
    }
}
