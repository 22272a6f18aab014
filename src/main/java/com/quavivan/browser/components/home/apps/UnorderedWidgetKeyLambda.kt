/*
 * Maps an index in the unordered section to its widget's item by adding orderSectionCount; for
 * example, index 0 with a count of 4 reads widgets[4].
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.settings.home.HomeScreenItem

private class UnorderedWidgetKeyLambda(
    private val widgets: List<Widget>,
    private val orderSectionCount: Int,
) : (Int) -> HomeScreenItem {
    override fun invoke(index: Int): HomeScreenItem =
        widgets[index + orderSectionCount].item
}
