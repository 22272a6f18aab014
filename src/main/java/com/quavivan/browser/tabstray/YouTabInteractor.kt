package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem

/**
 * Interface to handle interaction with the [com.quavivan.browser.tabstray.view.YouTabRecycler].
 */
interface YouTabInteractor {

    /**
     * Handles closing the tab with the given id.
     */
    fun onClose(tabId: String)

    /**
     * Handles deselecting an item.
     */
    fun onDeselect(item: TabTrayItem)

    /**
     * Handles dropping an item on another item.
     *
     * @param source The item that is being dragged.
     * @param destination The item that is being hovered over.
     */
    fun onDrop(
        source: TabTrayItem,
        destination: TabTrayItem,
    )

    /**
     * Handles moving an item onto another.
     *
     * @param sourceId The tab being dragged.
     * @param targetId The tab being hovered over.
     * @param placeAfter If the source item is being placed after (true) or before (false) the
     * target.
     * @param recyclerDragRunnable Callback from the recycler's drag handling.
     */
    fun onMove(
        sourceId: String,
        targetId: String,
        placeAfter: Boolean,
        recyclerDragRunnable: () -> Unit,
    )

    /**
     * Handles opening a tab.
     */
    fun onOpen(tab: Tab)

    /**
     * Handles opening a tab group.
     */
    fun onOpenGroup(
        tabGroup: TabGroup,
    )

    /**
     * Handles selecting an item.
     */
    fun onSelect(item: TabTrayItem)
}
