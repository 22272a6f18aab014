/*
 * Pairs each of the two temperature units with a display name and symbol.
 */
package com.quavivan.browser.api.weather

enum class TemperatureSystem(val unitName: String, val unitSymbol: String) {
    Imperial("Fahrenheit", "°F"),
    Metric("Celsius", "°C")
}
