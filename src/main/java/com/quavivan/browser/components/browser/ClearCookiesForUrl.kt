package com.quavivan.browser.components.browser

/**
 * Clears cookies for the given URL, then returns to the cookies view.
 */
class ClearCookiesForUrl(
    private val onClearCookies: (String, () -> Unit) -> Unit,
    private val onChangeState: (QuickSettingsState) -> Unit,
    private val updateCookies: () -> Unit,
) : (String) -> Unit {
    override fun invoke(url: String) {
        val callback = RunUpdateCookies(updateCookies)
        val run = onClearCookies
        // updateCookies runs only when onClearCookies invokes the callback.
        run(url, callback)
        // Runs as soon as onClearCookies returns, whether or not the callback has fired yet.
        onChangeState(QuickSettingsState.Cookies)
    }
}
