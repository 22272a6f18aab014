package com.quavivan.browser.store

/**
 * Consumes an enable / disable request for the Location Service
 */
object ConsumeStartLocationServiceRequest : YouWeatherAction
