package app.core

import java.util.concurrent.CopyOnWriteArrayList

/** A growing list of items that any thread may add to; entries is a snapshot. */
class Holder<T> {
    private val items = CopyOnWriteArrayList<T>()

    fun add(item: T) {
        items.add(item)
    }

    val entries: List<T>
        get() = items.toList()
}
