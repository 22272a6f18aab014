package com.quavivan.chat.ui.view

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * Index-based content-type lookup for the log-level list items.
 *
 * @property contentType Content-type extractor applied to an item.
 * @property items Items of the list.
 * @constructor Binds the content-type extractor to the items.
 */
public class LogLevelItemsContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * index is passed straight to items, so it must lie in 0 until items.size.
     */
    public override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
