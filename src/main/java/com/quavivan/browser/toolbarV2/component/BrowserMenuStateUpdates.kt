package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem

import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * Rebuilds both the main menu list and the addons submenu list from one MutatingMenuParameters
 * snapshot.
 */
class BrowserMenuStateUpdates(
    private val menu: BrowserMenu,
) {
    suspend operator fun invoke(
        state: BrowserMenu.MutatingMenuParameters,
    ) {
        // Enter reader view appears only when the page is readerable and reader mode is off. Exit
        // and settings appear only when it is on, so enter and exit never show together.
        val isReaderable = state.readerModeAvailable
        // Absent entries are null and are removed by filterNotNull, so list order is display
        // order. Dividers stay even if every entry in their section is absent. Bookmarks and
        // Addons always appear; the addons arrow shows only when there are addons.
        val items = listOf<YouToolbarMenuItem?>(
            menu.newTabItem, // New Tab
            YouToolbarMenuItem.Divider(id = "userDataSection"),
            // Bookmarks
            YouToolbarMenuItem.Bookmarks(
                text = menu.activity.getString(R.string.library_bookmarks),
                bookmarkedState = menu.isCurrentUrlBookmarked,
                onBookmarkToggle = BookmarksItemToggle(menu),
                onClick = BookmarksItem(menu),
            ),
            menu.historyItem, // History
            menu.downloadsItem, // Download
            // Addons
            YouToolbarMenuItem.Addons(
                text = menu.activity.getString(R.string.mozac_browser_menu_addons),
                arrowVisible = state.addons.isNotEmpty(),
                onArrowClicked = AddonsItem(menu),
                onClick = AddonsManager(menu),
            ),
            YouToolbarMenuItem.Divider(id = "browserToolsSection"),
            menu.findItem, // Find in page
            menu.desktopItem, // Desktop site
            // Reader mode
            if (isReaderable && !state.readerModeEnabled) {
                menu.showReaderView // Enter reader view
            } else {
                null
            },
            if (isReaderable && state.readerModeEnabled) {
                menu.hideReaderView // Exit reader view
            } else {
                null
            },
            // Reader view settings
            if (isReaderable && state.readerModeEnabled) {
                menu.customizeReaderView
            } else {
                null
            },

            // Open in App
            if (state.openInAppAvailable) {
                menu.openInAppItem
            } else {
                null
            },

            YouToolbarMenuItem.Divider(id = "savingSection"),

            // Add to home screen
            if (state.canAddToHome) {
                menu.addToHomeItem
            } else {
                null
            },

            // Install to device
            if (state.canInstall) {
                menu.installToHomeItem
            } else {
                null
            },

            // Add to Top sites
            YouToolbarMenuItem.Text(
                menu.activity.getString(
                    if (state.isUrlPinned) {
                        // The label and AddToTopSitesItem both read isUrlPinned from the
                        // same snapshot, so they always agree.
                        R.string.browser_menu_remove_from_top_sites
                    } else {
                        R.string.browser_menu_add_to_top_sites
                    },
                ),
                R.drawable.ic_top_sites,
                AddToTopSitesItem(
                    isPinned = state.isUrlPinned,
                    menu,
                ),
            ),
            // Add to collection
            if (state.collectionsEnabled) {
                menu.saveToCollectionsItem
            } else {
                null
            },

            YouToolbarMenuItem.Divider(id = "settingsSection"),

            menu.settingsItem, // Settings

            // Quit
            if (menu.settings.shouldDeleteBrowsingDataOnQuit) menu.quitItem else null,
        ).filterNotNull()

        // The main list is published before the addon list is built, so the two updates are not
        // applied together.
        menu.menuItemsState.value = items
        val addons = state.addons
        val toolbarPosition = menu.settings.toolbarPosition
        // The addon list is mirrored by toolbar position. With addons A and B and a TOP toolbar,
        // the result is: divider, back, A, B, manager, divider. With a BOTTOM toolbar it is:
        // divider, manager, A, B, back, divider.
        val newAddonMenuItems = if (toolbarPosition == ToolbarPosition.TOP) {
            addons + listOf(menu.addonsManager, YouToolbarMenuItem.Divider(id = "addonsSection"))
        } else {
            addons + listOf(menu.addonsBackItem, YouToolbarMenuItem.Divider(id = "addonSection"))
        }.let {
            if (toolbarPosition == ToolbarPosition.TOP) {
                listOf(
                    YouToolbarMenuItem.Divider(id = "backSection"),
                    menu.addonsBackItem,
                ) + it
            } else {
                listOf(
                    YouToolbarMenuItem.Divider(id = "settingsSection"),
                    menu.addonsManager,
                ) + it
            }
        }
        menu.addonMenuItemsState.value = newAddonMenuItems
    }
}
