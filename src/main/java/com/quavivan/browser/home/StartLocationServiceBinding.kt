/*
 * Watches the weather store for location-service change requests and passes each new one to a
 * callback. The request is taken out of the state and repeats are dropped. The request is then
 * marked consumed in the store, and only after that is it handed over.
 */
package com.quavivan.browser.home

import com.quavivan.browser.store.ConsumeStartLocationServiceRequest
import com.quavivan.browser.store.YouWeatherStore
import com.quavivan.browser.store.YouWeatherState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import mozilla.components.lib.state.helpers.AbstractBinding

import com.quavivan.browser.store.LocationServiceStateChangeRequest

class StartLocationServiceBinding(
    val store: YouWeatherStore,
    val handleLocationServiceStateChange: (LocationServiceStateChangeRequest) -> Unit,
) : AbstractBinding<YouWeatherState>(store) {
    override suspend fun onState(flow: Flow<YouWeatherState>) {
        // distinctUntilChanged lets an equal request that follows right after reach the callback
        // only once.
        flow.map { state -> state.locationServiceStateChangeRequest }
            .distinctUntilChanged()
            .collect {
                store.dispatch(ConsumeStartLocationServiceRequest)
                handleLocationServiceStateChange(it)
            }
    }
}
