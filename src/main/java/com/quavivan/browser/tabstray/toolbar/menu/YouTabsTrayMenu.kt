package com.quavivan.browser.tabstray.toolbar.menu

import com.quavivan.browser.R
import com.quavivan.browser.components.utils.YouDropdownItemData
import com.quavivan.browser.tabstray.toolbar.DefaultYouTabsTrayToolbarInteractor
import com.quavivan.browser.tabstray.toolbar.YouTabsTrayToolbarInteractor
import kotlinx.coroutines.flow.StateFlow

/**
 * The dropdown menu of available actions on Tabs.
 *
 * @param interactor Handles the different actions the user can take on a tab.
 * @param collectionsEnabled A [StateFlow] indicating whether collections are enabled.
 */
class YouTabsTrayMenu(
    interactor: DefaultYouTabsTrayToolbarInteractor,
    collectionsEnabled: StateFlow<Boolean>,
) {
    /**
     * Item lambdas reach this interface-typed property through this.interactor. They run only when
     * an item is tapped, after construction has finished.
     */
    private val interactor: YouTabsTrayToolbarInteractor = interactor

    /**
     * Menu for normal mode. Share and close both pass false, so they reach the "all" handlers. No
     * entry is optional, so this array needs no null filtering.
     */
    private val normalMenuItems: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_select,
                imageResource = R.drawable.you_group_tabs,
            ) { _, _ ->
                this.interactor.onEnterSelectMode()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_all_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(false)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_recently_closed,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onOpenRecentlyClosed()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_all,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(false)
            },
        )
    /**
     * Select-mode entries pass true and act on the selection. collectionsEnabled.value is read
     * only once, here at construction. If it is false, takeIf yields null and filterNotNull drops
     * the save entry, leaving 3 items. Later changes to the flow do not update this array.
     */
    private val normalSelectMenuItems: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_bookmark,
                imageResource = R.drawable.you_dictionary,
            ) { _, _ ->
                this.interactor.onBookmark()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_selected_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(true)
            },
            YouDropdownItemData(
                    text = R.string.you_tabs_menu_save_to_collection,
                    imageResource = R.drawable.you_save_tabs,
                ) { _, _ ->
                    this.interactor.onSave()
                }
                .takeIf { collectionsEnabled.value },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_selected,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(true)
            },
        ).filterNotNull().toTypedArray()
    /**
     * Same as normalSelectMenuItems, plus "ungroup selected" placed before close. That gives 5
     * items, or 4 when collections were disabled at construction.
     */
    private val normalSelectMenuItemsWithGroup: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_bookmark,
                imageResource = R.drawable.you_dictionary,
            ) { _, _ ->
                this.interactor.onBookmark()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_selected_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(true)
            },
            YouDropdownItemData(
                    text = R.string.you_tabs_menu_save_to_collection,
                    imageResource = R.drawable.you_save_tabs,
                ) { _, _ ->
                    this.interactor.onSave()
                }
                .takeIf { collectionsEnabled.value },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_ungroup_selected,
                imageResource = R.drawable.you_ungroup_tabs,
            ) { _, _ ->
                this.interactor.onUngroup(true)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_selected,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(true)
            },
        ).filterNotNull().toTypedArray()
    /**
     * Group counterpart of normalMenuItems. Recently closed is replaced by ungroup all, which
     * passes false and so reaches handleUngroupAll.
     */
    private val groupMenuItems: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_select,
                imageResource = R.drawable.you_group_tabs,
            ) { _, _ ->
                this.interactor.onEnterSelectMode()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_all_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(false)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_ungroup_all,
                imageResource = R.drawable.you_ungroup_tabs,
            ) { _, _ ->
                this.interactor.onUngroup(false)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_all,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(false)
            },
        )
    /**
     * Entries and order match normalSelectMenuItemsWithGroup one for one, so an edit to either
     * array usually needs the same edit to the other. Save is again dropped when collections were
     * disabled at construction.
     */
    private val groupSelectMenuItems: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_bookmark,
                imageResource = R.drawable.you_dictionary,
            ) { _, _ ->
                this.interactor.onBookmark()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_selected_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(true)
            },
            YouDropdownItemData(
                    text = R.string.you_tabs_menu_save_to_collection,
                    imageResource = R.drawable.you_save_tabs,
                ) { _, _ ->
                    this.interactor.onSave()
                }
                .takeIf { collectionsEnabled.value },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_ungroup_selected,
                imageResource = R.drawable.you_ungroup_tabs,
            ) { _, _ ->
                this.interactor.onUngroup(true)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_selected,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(true)
            },
        ).filterNotNull().toTypedArray()
}
