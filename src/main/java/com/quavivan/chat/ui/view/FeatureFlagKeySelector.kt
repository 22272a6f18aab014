/*
 * Maps a list index to the key computed for the item at that index.
 */
package com.quavivan.chat.ui.view

class FeatureFlagKeySelector(
    private val key: (Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
