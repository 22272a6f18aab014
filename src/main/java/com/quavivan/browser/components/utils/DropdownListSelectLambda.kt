package com.quavivan.browser.components.utils

import kotlin.Pair

// Selects the item's original index and closes the list.
@Suppress("unused", "INAPPLICABLE_JVM_NAME")
internal class DropdownListSelectLambda(
    private val onSelect: (Int) -> Unit,
    private val item: Pair<Any, Int>,
    private val dismiss: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    // item.second is the item's index in the unfiltered list. Selection happens before dismissing.
    onSelect(item.second)
    dismiss()
  }
}
