package com.quavivan.chat.ui.view

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * Index-based key lookup for the log-level list items.
 *
 * @property key Key extractor applied to an item.
 * @property items Items of the list.
 * @constructor Binds the key extractor to the items.
 */
class LogLevelItemsKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: kotlin.collections.List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Returns the key for the item at [index].
     *
     * @param index Position within [items].
     * @return The extracted key.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
