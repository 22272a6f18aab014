/*
 * Resolves a lazy-list index to a content type by applying contentType to that item.
 */
package com.quavivan.chat.ui.view

private class LogViewerContentType(
    private val contentType: Any?.() -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
