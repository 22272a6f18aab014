/*
 * Accepts an app id only when it is non-empty; any other string passes, even one made only of
 * spaces.
 */
package org.mozilla.fenix

internal object LaunchDarklyAppIdFilter : (String) -> Boolean by { appId ->
    appId.isNotEmpty()
}
