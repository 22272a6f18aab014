/*
 * Wraps onClick as a no-argument callback that calls it directly.
 */
package com.quavivan.browser.components.browser

/** Connection row onClick. */
class ConnectionRowClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
