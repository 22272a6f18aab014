package com.quavivan.browser.components.utils

import kotlin.Pair

// Every entry shares the default (null) content type.
@Suppress("unused", "INAPPLICABLE_JVM_NAME")
internal class ItemsIndexedTypeMapper(
    private val items: List<Pair<Any, Int>>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // An out-of-range index still throws before null is returned.
    items[index]
    return null
  }
}
