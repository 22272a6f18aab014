package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem

/**
 * Interface to handle interaction with the [com.quavivan.browser.tabstray.view.YouTabRecycler].
 */
interface YouTabController {

    /**
     * Handles closing the tab with the given id.
     */
    fun handleClose(tabId: String)

    /**
     * Handles deselecting an item.
     */
    fun handleDeselect(item: TabTrayItem)

    /**
     * Handles dropping an item on another item.
     *
     * @param source The item that is being dragged.
     * @param destination The item that is being hovered over.
     */
    fun handleDrop(
        source: TabTrayItem,
        destination: TabTrayItem,
    )

    /**
     *  Handles clicking the floating action button.
     */
    fun handleFabClicked()

    /**
     * Handles moving an item onto another.
     *
     * @param sourceId The tab being dragged.
     * @param targetId The tab being hovered over.
     * @param placeAfter If the source item is being placed after (true) or before (false) the
     * target.
     * @param recyclerDragRunnable Callback from the recycler's drag handling.
     */
    fun handleMove(
        sourceId: String,
        targetId: String,
        placeAfter: Boolean,
        recyclerDragRunnable: () -> Unit,
    )

    /**
     * Handles opening a tab.
     */
    fun handleOpen(tab: Tab)

    /**
     * Handles opening a tab group.
     */
    fun handleOpenGroup(
        tabGroup: TabGroup,
    )

    /**
     * Handles selecting an item.
     */
    fun handleSelect(item: TabTrayItem)
}
