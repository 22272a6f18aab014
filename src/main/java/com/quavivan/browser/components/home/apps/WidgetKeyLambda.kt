/*
 * Turns a list index into the item of the widget at that same position, with no section offset.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.settings.home.HomeScreenItem

private class WidgetKeyLambda(private val widgets: List<Widget>) : (Int) -> HomeScreenItem {
    override fun invoke(index: Int): HomeScreenItem = widgets[index].item
}
