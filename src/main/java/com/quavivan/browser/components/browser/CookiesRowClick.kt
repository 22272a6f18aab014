/*
 * Wraps onClick as a no-argument callback that calls it directly.
 */
package com.quavivan.browser.components.browser

/** Cookies row onClick. */
class CookiesRowClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
