package collections.persistent

import S.f_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import collections.internal.EmptyMarker

/** Persistent set whose elements are iterated from [firstElement] along the links stored in [map]. */
class PersistentHashSet(
    val firstElement: Any?,
    val lastElement: Any?,
    val map: PersistentHashMap<Any?, ConvertedNodes>
): AbstractSet<Any?>(), f_2<Any?> {
    /**
     * Size comes from the map, so each element counts once.
     */
    override val size: Int get() = map.size

    override fun contains(element: Any?): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<Any?> = PersistentSetIterator(map, firstElement)

    companion object {
        // An empty map has size zero, so the iterator never follows the empty marker.
        val EMPTY = PersistentHashSet(EmptyMarker, EmptyMarker, PersistentHashMap.emptyOf())
    }
}
