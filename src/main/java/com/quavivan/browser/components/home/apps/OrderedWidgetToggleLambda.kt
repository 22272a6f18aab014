package com.quavivan.browser.components.home.apps

import com.quavivan.browser.settings.home.HomeScreenItem

/**
 * Captures: `onToggle` (composable param) + `enabledCount` (mutable state holder).
 * Returned closure is bound to the specific `(onToggle, enabledCount)` pair.
 */
internal class OrderedWidgetToggleLambda(
    private val onToggle: (HomeScreenItem, Boolean) -> Unit,
    private val enabledCount: androidx.compose.runtime.MutableState<Int>,
) : (HomeScreenItem, Boolean) -> Unit {
    /**
     * Checking adds one and unchecking subtracts one, with no lower bound, so the count changes
     * before onToggle runs.
     */
    override fun invoke(item: HomeScreenItem, checked: Boolean) {
        if (checked) enabledCount.value += 1
        else enabledCount.value -= 1
        onToggle(item, checked)
    }
}
