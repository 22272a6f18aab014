/*
 * Maps a list index to contentType of the item at that index.
 */
package com.quavivan.chat.ui.view

class FeatureFlagContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
