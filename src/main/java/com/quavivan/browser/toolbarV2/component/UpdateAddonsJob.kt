/*
 * Rebuilds the add-on menu entries from a snapshot of extension states and publishes them to
 * menu.addonState. Enabled extensions are taken in name order. Each one's browser action and page
 * action are passed to the web extension cache, which adds entries to a shared menuData list.
 * Values from the selected tab's per-extension state override the defaults. Each collected entry
 * then becomes a menu item with the menu's icon size and an AddonIconBitmapFactory for its
 * fallback icon.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import com.quavivan.browser.toolbar.YouToolbarWebExtensionCache
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.WebExtensionState

internal class UpdateAddonsJob(
    private val menu: BrowserMenu,
    private val extensions: Map<String, WebExtensionState>,
) {

    suspend operator fun invoke() {
        val webExtensionCache = menu.webExtensionCache
        // When no tab is selected this is null, so the private-tab check never hides anything and
        // no per-tab overrides apply.
        val selectedTab = menu.store.state.selectedTab
        val menuData = ArrayList<YouToolbarWebExtensionCache.WebExtensionMenuData>()

        extensions.values.toList()
            .filter { it.enabled }
            .sortedBy { it.name }
            .forEach { extension ->
                // Extensions not allowed in private browsing are hidden on private tabs
                if (!extension.allowedInPrivateBrowsing && selectedTab?.content?.private == true) {
                    // This skips only the current extension, like continue in a loop.
                    return@forEach
                }
                // Per-tab state is found by extension id. It is null when there is no selected tab
                // or no entry for that id.
                val tabExtensionState = selectedTab?.extensionState?.get(extension.id)
                // Browser actions are always passed on with false as the last argument. Page
                // actions below pass true.
                extension.browserAction?.let { browserAction ->
                    webExtensionCache.addOrUpdateAction(
                        extension,
                        browserAction,
                        tabExtensionState?.browserAction,
                        menuData,
                        false,
                    )
                }
                // copyWithOverride merges the tab's page action over the default one. Only a
                // merged enabled value of exactly true lists the action.
                extension.pageAction?.let { pageAction ->
                    val tabPageAction = tabExtensionState?.pageAction
                    // Page actions are listed only when enabled for the selected tab
                    if (pageAction.copyWithOverride(tabPageAction).enabled == true) {
                        webExtensionCache.addOrUpdateAction(
                            extension,
                            pageAction,
                            tabPageAction,
                            menuData,
                            true,
                        )
                    }
                }
            }

        // Assigning a new list replaces all previous add-on items at once. The order follows
        // menuData as the cache filled it.
        menu.addonState.value = menuData.map { data ->
            YouToolbarMenuItem.Addon.fromWebExtensionMenuData(
                data.id,
                data,
                menu.addonIconContainerSizePx,
                AddonIconBitmapFactory(menu),
            )
        }
    }
}
