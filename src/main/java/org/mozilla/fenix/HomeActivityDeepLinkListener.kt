/*
 * Turns an AppsFlyer deep link into a destination and acts on it. A deepLinkValue of "home"
 * navigates to the home screen, and "browser" loads the URL in deep_link_sub1 and opens the
 * browser. Any other value, or a missing value, yields no destination, and nothing happens.
 */
package org.mozilla.fenix

import android.util.Log
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.quavivan.browser.deeplink.DeepLinkDestination
import mozilla.components.support.ktx.kotlin.isUrl

/**
 * Routes incoming AppsFlyer deep links to the home screen or the browser of [HomeActivity].
 */
class HomeActivityDeepLinkListener(
    private val activity: HomeActivity,
) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        Log.i("Browser.example", "deep link for ${result.deepLink.deepLinkValue}, ${result.deepLink.getStringValue("deep_link_sub1")}")

        // For "browser", a missing deep_link_sub1 makes the inner let yield null, the same result
        // as an unknown value.
        val destination =
            result.deepLink.deepLinkValue?.let { linkVal ->
                val urlVal = result.deepLink.getStringValue("deep_link_sub1")
                when (linkVal) {
                    "home" -> DeepLinkDestination.Home
                    "browser" -> urlVal?.let { DeepLinkDestination.Browser(it) }
                    else -> null
                }
            }

        when (destination) {
            is DeepLinkDestination.Home -> {
                activity.navHost.navController.navigate(NavGraphDirections.actionGlobalHome())
            }

            is DeepLinkDestination.Browser -> {
                Log.i("Browser.example", "parsed Browser deeplink, nav to ${destination.url}")
                // Only strings that pass isUrl are loaded and opened. Anything else ends the
                // handling without navigating.
                destination.url?.takeIf(String::isUrl)?.let { url ->

                    activity.load(url)
                    activity.openToBrowser(BrowserDirection.FromGlobal)
                }
            }

            null -> {
                // In this case the router wasn't able to create a destination at all.
            }
        }
    }
}
