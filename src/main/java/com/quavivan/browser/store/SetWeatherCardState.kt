/*
 * Weather action carrying one WeatherCardState value, such as NetworkError or UseManual.
 */
package com.quavivan.browser.store

data class SetWeatherCardState(val state: WeatherCardState) : YouWeatherAction
