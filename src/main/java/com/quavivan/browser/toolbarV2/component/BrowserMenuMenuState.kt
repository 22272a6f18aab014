/*
 * Gathers the menu's current state values into one MutatingMenuParameters, the input that
 * BrowserMenuStateUpdates builds the menu items from.
 */
package com.quavivan.browser.toolbarV2.component

class BrowserMenuMenuState(
    private val menu: BrowserMenu,
) : () -> BrowserMenu.MutatingMenuParameters {
    /**
     * Each call reads the states again, so the result holds the values at call time, not at
     * construction.
     */
    override fun invoke(): BrowserMenu.MutatingMenuParameters {
        return BrowserMenu.MutatingMenuParameters(
            readerModeAvailable = menu.readerModeAvailableState.value,
            readerModeEnabled = menu.readerModeEnabledState.value,
            openInAppAvailable = menu.showOpenInAppState.value,
            canInstall = menu.canInstallState.value,
            canAddToHome = menu.canAddToHomeState.value,
            addons = menu.addonState.value,
            isUrlPinned = menu.isCurrentUrlPinned.value,
            collectionsEnabled = menu.collectionsEnabled.value,
        )
    }
}
