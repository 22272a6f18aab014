/*
 * Closed set of deep link targets: home, or browser with URL.
 */
package com.quavivan.browser.deeplink

sealed class DeepLinkDestination {
    object Home: DeepLinkDestination()

    data class Browser(
        val url: String
    ): DeepLinkDestination()
}
