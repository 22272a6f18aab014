/*
 * Action that carries the tray item to remove from the current selection.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabTrayItem

data class DeselectTabTrayItem(val item: TabTrayItem) : YouTabsTrayAction
