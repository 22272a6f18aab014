/*
 * Weather action carrying a city search query string, which can never be null.
 */
package com.quavivan.browser.store

data class UpdateCitySearchQuery(val query: String) : YouWeatherAction
