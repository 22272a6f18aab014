package com.quavivan.browser.store

/**
 * One of these six values is held in YouWeatherState.weatherCardState.
 */
enum class WeatherCardState {
    PermissionsPending,
    SelectionPending,
    // The user manually selected a location
    UseManual,
    UseLocation,
    NetworkError,
    LocationError,
}
