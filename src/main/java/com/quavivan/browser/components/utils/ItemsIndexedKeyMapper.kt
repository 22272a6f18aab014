package com.quavivan.browser.components.utils

import kotlin.Pair

// Maps a list position to the key of the entry at that position.
@Suppress("unused", "INAPPLICABLE_JVM_NAME")
internal class ItemsIndexedKeyMapper(
    private val key: DropdownListKeyLambda,
    private val items: List<Pair<Any, Int>>,
) : (Int) -> Any {
  /**
   * index must be within items, or the lookup throws.
   */
  override fun invoke(index: Int): Any = key(index, items[index])
}
