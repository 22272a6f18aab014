/*
 * Applies each selected-tab-and-extensions pair to the menu's state holders, running inside the
 * menu through run. Addons, pinned status and bookmark status are refreshed in launched
 * coroutines, so emit returns without waiting for them. The install, home-screen and open-in-app
 * flags are set right away from the store's current state.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.state.WebExtensionState
import org.mozilla.fenix.ext.components

internal class BrowserMenuStoreCollector(private val menu: BrowserMenu) :
    FlowCollector<Pair<TabSessionState?, Map<String, WebExtensionState>>> {

    override suspend fun emit(value: Pair<TabSessionState?, Map<String, WebExtensionState>>) = menu.run {
        val (selectedTab, addons) = value

        viewLifecycleOwnerScope.launch {
            updateAddons(addons)
        }
        // canAddToHome and canInstall split on isInstallable, so at most one of them is true. Both
        // are false when no tab is selected or pinning is not supported.
        canAddToHomeState.value = store.currentState.selectedTab != null && isPinningSupported &&
                !activity.components.useCases.webAppUseCases.isInstallable()
        canInstallState.value = store.currentState.selectedTab != null && isPinningSupported &&
                activity.components.useCases.webAppUseCases.isInstallable()

        // With no selected tab, the elvis fallback makes this false.
        showOpenInAppState.value = store.currentState.selectedTab?.let {
            activity.components.useCases.appLinksUseCases.appLinkRedirect(it.content.url).hasExternalApp()
        } ?: false

        if (selectedTab != null) {
            readerModeEnabledState.value = selectedTab.readerState.active
            // Reset first so the menu shows not-pinned until the launched lookup for the new URL
            // finishes.
            isCurrentUrlPinned.value = false
            viewLifecycleOwner.lifecycleScope.launch {
                updateIsCurrentUrlPinned(selectedTab.content.url)
            }

            isCurrentUrlBookmarked.value = false
            val url = selectedTab.content.url
            // Any earlier bookmark lookup is cancelled before one starts for this URL. The new job
            // is stored so the next emission can cancel it.
            isBookmarkedJob?.cancel()
            isBookmarkedJob = viewLifecycleOwnerScope.launch {
                updateCurrentUrlIsBookmarked(url)
            }
        }
    }
}
