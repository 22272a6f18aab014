package com.quavivan.browser.store

/**
 * Tells the store to begin stopping the location service
 */
object StopLocationService : YouWeatherAction
