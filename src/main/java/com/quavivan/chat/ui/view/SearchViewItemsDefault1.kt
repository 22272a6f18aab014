/*
 * Returns null for every item it receives and ignores the argument.
 */
package com.quavivan.chat.ui.view

object SearchViewItemsDefault1 : kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
