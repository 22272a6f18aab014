/*
 * Install button lifecycle for one add-on card, as AddonCard tracks it.
 */
package com.quavivan.browser.components.home.addons

enum class AddonInstallState {
    NotInstalled,
    Installing,
    Installed,
}
