/*
 * Forwards each toolbar action to the controller, one call per action. The three actions that take
 * a tabsSelected flag choose between the handler for the selected tabs and the handler that acts
 * on every tab. setMode is passed through unchanged.
 */
package com.quavivan.browser.tabstray.toolbar

/**
 * Delegates all user interactions to the [YouTabsTrayToolbarController].
 */
class DefaultYouTabsTrayToolbarInteractor(
    controller: DefaultYouTabsTrayToolbarController,
) : YouTabsTrayToolbarInteractor {

    /**
     * The constructor takes the concrete default controller but stores it under the interface
     * type, so every call below uses only members of YouTabsTrayToolbarController.
     */
    private val controller: YouTabsTrayToolbarController = controller

    override fun onBookmark() {
        controller.handleBookmark()
    }

    /**
     * true goes to the selected-tabs handler and false to the all-tabs handler; onClose and
     * onUngroup use the same rule.
     */
    override fun onShare(tabsSelected: Boolean) {
        if (tabsSelected) {
            controller.handleShare()
        } else {
            controller.handleShareAll()
        }
    }

    override fun onOpenRecentlyClosed() {
        controller.handleOpenRecentlyClosed()
    }

    override fun onClose(tabsSelected: Boolean) {
        if (tabsSelected) {
            controller.handleClose()
        } else {
            controller.handleCloseAll()
        }
    }

    override fun onCreateGroup() {
        controller.handleCreateGroup()
    }

    override fun onEnterSelectMode() {
        controller.handleEnterSelectMode()
    }

    override fun onUngroup(tabsSelected: Boolean) {
        if (tabsSelected) {
            controller.handleUngroup()
        } else {
            controller.handleUngroupAll()
        }
    }

    override fun onSave() {
        controller.handleSave()
    }

    override fun onSearchOpened() {
        controller.handleSearchOpened()
    }

    override fun setMode(mode: ToolbarMode) {
        controller.setMode(mode)
    }
}
