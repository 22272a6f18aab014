/*
 * Payload-free singleton weather action; every dispatch shares the same single instance.
 */
package com.quavivan.browser.store

object ClearCitySearchQuery : YouWeatherAction
