/*
 * Completion callback that ClearCookiesForUrl hands to onClearCookies to refresh cookies.
 */
package com.quavivan.browser.components.browser

class RunUpdateCookies(private val updateCookies: () -> Unit) : () -> Unit {
    override fun invoke() {
        updateCookies()
    }
}
