/*
 * Presents a persistent ordered set as a read-only Set. Size and membership come from a hash map
 * keyed by element. Iteration instead follows the Links chain from firstElement through
 * PersistentSetIterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain

/** Persistent set whose elements are iterated from [firstElement] along the links stored in [map]. */
internal class PersistentHashSet(
    val firstElement: Any?,
    val lastElement: Any?,
    val map: PersistentHashMap<Any?, Links>
): AbstractSet<Any?>(), ImmutableSet<Any?> {
    override val size: Int get() = map.size

    /**
     * Membership is a hash lookup, so it depends on each element's hashCode staying the same after
     * insertion.
     */
    override fun contains(element: Any?): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<Any?> = PersistentSetIterator(map, firstElement)

    companion object {
        // Both ends are the EndOfChain marker, but iteration stops at once because the map size is
        // zero.
        val EMPTY = PersistentHashSet(EndOfChain, EndOfChain, PersistentHashMap.emptyOf())
    }
}
