/*
 * Copies the ids of every selected tray item into a new ArrayList.
 */
package com.quavivan.browser.tabstray.viewholder

import com.quavivan.browser.tabstray.data.TabTrayItem
import org.mozilla.fenix.selection.SelectionHolder

fun SelectionHolder<TabTrayItem>.getSelectedIds(): ArrayList<String> {
    return ArrayList(this.selectedItems.map { it.id })
}
