/*
 * Keeps the weather card's state in a lib-state Store. For location, temperature system and
 * weather card changes, the reducer also writes the new value into Settings before returning a
 * copied state, so those choices are persisted. Location-service actions only record a pending
 * request (Enable, Disable or CancelTimer), and ConsumeStartLocationServiceRequest resets it to
 * Noop. Any action not matched falls to the else branch and leaves the state unchanged.
 */
package com.quavivan.browser.store

import mozilla.components.lib.state.Store
import org.mozilla.fenix.utils.Settings

/**
 * Holds the weather location, city search and weather card state.
 */
class YouWeatherStore (settings: Settings, initialState: YouWeatherState) : Store<YouWeatherState, YouWeatherAction>(
    initialState = initialState,
    reducer = { state, action ->
        when (action) {
            // General Business
            is UpdateLocation -> {
                // The location is written to Settings field by field, so the id, city, admin area
                // and country parts are each stored separately.
                settings.weatherLocationId = action.location.id
                settings.weatherLocationCity = action.location.city
                settings.weatherLocationAdminArea = action.location.adminArea
                settings.weatherLocationAdminAreaCode = action.location.adminAreaCode
                settings.weatherLocationCountry = action.location.country
                settings.weatherLocationCountryCode = action.location.countryCode
                state.copy(
                    currentLocation = action.location
                )
            }
            is UpdateCitySearchQuery -> state.copy(
                searchQuery = action.query
            )
            is ClearCitySearchQuery -> state.copy(searchQuery = null)
            is UpdateTemperatureSystem -> {
                // The enum constant's name is stored as a string, so renaming a constant changes
                // what is persisted.
                settings.temperatureSystemString = action.system.name
                state.copy(system = action.system)
            }
            // Location Service
            is ConsumeStartLocationServiceRequest -> state.copy(locationServiceStateChangeRequest = LocationServiceStateChangeRequest.Noop)
            is StartLocationService -> state.copy(locationServiceStateChangeRequest = LocationServiceStateChangeRequest.Enable)
            is StopLocationService -> state.copy(locationServiceStateChangeRequest = LocationServiceStateChangeRequest.Disable)
            is CancelLocationServiceTimer -> state.copy(locationServiceStateChangeRequest = LocationServiceStateChangeRequest.CancelTimer)
            // Settings Business
            is SetWeatherCardState -> {
                // The card state is persisted the same way, as the enum constant's name.
                settings.useLocationForWeatherString = action.state.name
                state.copy(weatherCardState = action.state)
            }
            else -> state
        }
    },
    threadNamePrefix = "YouWeatherStore"
)
