package com.quavivan.browser.components.utils

import kotlin.Pair

// Key of a list entry: the key of the wrapped item.
@Suppress("unused", "INAPPLICABLE_JVM_NAME")
internal class DropdownListKeyLambda(
    private val getKey: (Any) -> Any,
) : (Int, Pair<Any, Int>) -> Any {
  /**
   * The index is ignored. Lazy list keys must be unique, so getKey must give each item a distinct
   * key.
   */
  override fun invoke(index: Int, item: Pair<Any, Int>): Any = getKey(item.first)
}
