/*
 * Forwards each tray view event unchanged to the tab controller, one method per event. The view
 * layer therefore depends only on YouTabInteractor, while all behaviour stays in the controller.
 * The constructor requires a DefaultYouTabController but stores it through the YouTabController
 * interface.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem
import com.quavivan.browser.tabstray.view.DragUpdateRecycler

class DefaultYouTabInteractor(controller: DefaultYouTabController) : YouTabInteractor {

    val controller: YouTabController = controller

    override fun onClose(id: String) = controller.handleClose(id)

    override fun onDeselect(item: TabTrayItem) = controller.handleDeselect(item)

    override fun onDrop(dropped: TabTrayItem, target: TabTrayItem) = controller.handleDrop(dropped, target)

    override fun onMove(id: String, targetId: String, placeAfter: Boolean, recycler: DragUpdateRecycler) =
        controller.handleMove(id, targetId, placeAfter, recycler)

    override fun onOpen(tab: Tab) =
        controller.handleOpen(tab)

    override fun onOpenGroup(group: TabGroup) =
        controller.handleOpenGroup(group)

    override fun onSelect(item: TabTrayItem) = controller.handleSelect(item)

}
