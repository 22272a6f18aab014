package com.quavivan.browser.tabstray.toolbar

/**
 * Interactor interface for tab interactions made from top and bottom toolbars.
 */
interface YouTabsTrayToolbarInteractor {
    fun onBookmark()

    fun onSave()

    fun onOpenRecentlyClosed()

    /**
     * For onShare, onClose and onUngroup, true acts on the current selection and false acts on
     * every tab.
     */
    fun onShare(tabsSelected: Boolean)

    fun onClose(tabsSelected: Boolean)

    fun onCreateGroup()

    fun onEnterSelectMode()

    fun onUngroup(tabsSelected: Boolean)

    fun onSearchOpened()

    fun setMode(mode: ToolbarMode)
}
