package com.quavivan.browser.tabstray.toolbar

/**
 * Controller interface for tab interactions made from top and bottom toolbars.
 */
interface YouTabsTrayToolbarController {

    /**
     * Will be invoked when the user taps on a bookmark action. It will trigger
     * the attached handlers default behaviour for bookmarking the selected
     * tabs.
     */
    fun handleBookmark()

    /**
     * Will be invoked when the user taps on a share action. It will trigger the
     * attached handlers default behaviour for sharing the selected tabs.
     */
    fun handleShare()

    /**
     * Will be invoked when the user taps on an open recently closed action. It
     * will trigger the attached handlers default behavior for displaying
     * recently closed tabs.
     */
    fun handleOpenRecentlyClosed()

    /**
     * Will be invoked when the user taps on a share all action.
     */
    fun handleShareAll()

    /**
     * Will be invoked when the user taps on a close all action.
     */
    fun handleCloseAll()

    /**
     * Will be invoked when the user taps on a close action. It will trigger
     * the attached handlers default behaviour for closing the selected tabs.
     */
    fun handleClose()

    /**
     * Will be invoked when the user taps on a back button. It will trigger the
     * attached handlers default behaviour for back navigation.
     */
    fun handleBackPressed()

    /**
     * Will be invoked when the user taps on a create group button. It will
     * trigger the attached handlers default behaviour for creating a tabs
     * group.
     */
    fun handleCreateGroup()

    /**
     * Will be invoked when the user taps on an enter select mode button. It
     * will trigger the attached handlers default behaviour for entering select
     * mode.
     */
    fun handleEnterSelectMode()

    /**
     * Will be invoked when the user taps on an ungroup button. It will trigger
     * the attached handlers default behaviour for ungrouping a tabs group.
     */
    fun handleUngroup()

    /**
     * Will be invoked when the user taps on an ungroup all action.
     */
    fun handleUngroupAll()

    /**
     * Will be invoked when the user taps on a save button. It will trigger the
     * attached handlers default behaviour for saving the selected tabs.
     */
    fun handleSave()

    /**
     * Will be invoked when the user clicks or taps on a search button. It
     * will trigger the attached handlers default behaviour for search in
     * tabs.
     */
    fun handleSearchOpened()

    /**
     * This function allows setting a specific [ToolbarMode] externally.
     */
    fun setMode(mode: ToolbarMode)
}
