package com.quavivan.browser.store

/**
 * Cancels the location service timer
 */
object CancelLocationServiceTimer : YouWeatherAction
