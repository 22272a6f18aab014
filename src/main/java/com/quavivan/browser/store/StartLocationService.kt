package com.quavivan.browser.store

/**
 * Starts a location service timer
 */
object StartLocationService : YouWeatherAction
