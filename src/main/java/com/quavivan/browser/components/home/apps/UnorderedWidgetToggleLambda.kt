/*
 * Wraps onToggle so that each switch change first moves the shared enabledCount by one, up when
 * checked and down when not, and then forwards the item and its new value.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.settings.home.HomeScreenItem

/** Twin of [OrderedWidgetToggleLambda]; same shape, separate identity. */
internal class UnorderedWidgetToggleLambda(
    private val onToggle: (HomeScreenItem, Boolean) -> Unit,
    private val enabledCount: androidx.compose.runtime.MutableState<Int>,
) : (HomeScreenItem, Boolean) -> Unit {
    override fun invoke(item: HomeScreenItem, checked: Boolean) {
        if (checked) enabledCount.value += 1
        else enabledCount.value -= 1
        onToggle(item, checked)
    }
}
