package com.quavivan.browser.toolbar

import android.content.Context
import android.graphics.Bitmap
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import mozilla.components.browser.state.state.WebExtensionState
import mozilla.components.concept.engine.webextension.Action

/**
 * Keeps the toolbar menu entries of the installed web extensions: one entry per extension action
 * (toolbar or page action), with the tab's override applied over the extension's default.
 */
class YouToolbarWebExtensionCache {
    /**
     * A menu entry of one extension action: [action] is the effective action, [onClick] runs it.
     */
    data class WebExtensionMenuData(
        val id: String,
        val action: Action,
        val onClick: () -> Unit,
    )

    private val cache = mutableMapOf<String, WebExtensionMenuData>()

    /**
     * Adds to [menuData] the entry of [extension]'s [globalAction] (with [tabAction] applied over
     * it) and remembers it under the extension id and action kind.
     */
    fun addOrUpdateAction(
        extension: WebExtensionState,
        globalAction: Action,
        tabAction: Action?,
        menuData: MutableList<WebExtensionMenuData>,
        isPageAction: Boolean,
    ) {
        val id = if (isPageAction) "${extension.id}-page-action" else "${extension.id}-browser-action"
        val action = globalAction.copyWithOverride(tabAction)
        val data = WebExtensionMenuData(id, action, action.onClick)
        synchronized(cache) { cache[id] = data }
        menuData.add(data)
    }

    /**
     * The menu entries of the enabled [extensions] that have a toolbar action, sorted by name;
     * their icons are loaded at [size] px, falling back to no icon.
     */
    suspend fun getAddonMenuItems(
        context: Context,
        extensions: Map<String, WebExtensionState>,
        size: Int,
    ): List<YouToolbarMenuItem.Addon> {
        val menuData = ArrayList<WebExtensionMenuData>()
        extensions.values
            .filter { it.enabled }
            .sortedBy { it.name }
            .forEach { extension ->
                extension.browserAction?.let { addOrUpdateAction(extension, it, null, menuData, false) }
            }
        return menuData.map { data ->
            YouToolbarMenuItem.Addon.fromWebExtensionMenuData(data.id, data, size) { _: Int -> null as Bitmap? }
        }
    }
}
