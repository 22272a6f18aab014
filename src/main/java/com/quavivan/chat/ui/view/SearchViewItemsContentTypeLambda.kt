/*
 * Maps a list index to the content type of the item there; index 2 yields contentType(items[2]).
 */
package com.quavivan.chat.ui.view

class SearchViewItemsContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Int, Any?> {

    /**
     * An index outside the bounds of items throws instead of returning a type.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])

}
