/*
 * Maps a list index to the key of the item there, so index 0 yields key(items[0]).
 */
package com.quavivan.chat.ui.view

class SearchViewItemsKeyLambda(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Int, Any?> {

    /**
     * Keys are non-null, and an index outside the bounds of items throws.
     */
    override fun invoke(index: Int): Any = key(items[index])

}
