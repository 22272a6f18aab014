/*
 * Zero-argument click handler that passes its stored trend to onTrendClicked.
 */
package com.quavivan.browser.components.home.apps

private class TrendPillClick(
    private val trend: String,
    private val onTrendClicked: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onTrendClicked(trend)
    }
}
