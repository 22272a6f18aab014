/*
 * One iterator class has two modes, chosen by which constructor is used. Mode 0 follows Links
 * entries in a map, starting from a first element, and counts steps against the map size. Mode 1
 * lazily pulls values from a GeneratorSequence, computing each one only when hasNext or next needs
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import java.util.ConcurrentModificationException

/**
 * Mode 0 walks the linked elements of a persistent set; mode 1 yields the values of a generator sequence.
 */
internal class PersistentSetIterator: Iterator<Any?> {
    val mode: Int
    val source: Any
    /**
     * In mode 0 this counts the elements returned. In mode 1, -2 means nothing has been computed
     * yet, -1 means the last value was consumed, 0 means the sequence ended and 1 means a value is
     * ready.
     */
    var state: Int
    var currentElement: Any? = null

    constructor(map: Map<Any?, Links>, firstElement: Any?): super() {
        mode = 0
        state = 0
        currentElement = firstElement
        source = map
    }
    constructor(generatorSequence: Sequence<*>): super() {
        mode = 1
        state = -2
        source = generatorSequence
    }
    @Suppress("UNCHECKED_CAST")
    fun computeNext() {
        val generatorSequence = source as GeneratorSequence<Any?>
        // The first computation uses the initial value; later ones pass the previous value to
        // getNextValue, and that value is non-null because state was 1.
        currentElement = when(state) {
            -2 -> (generatorSequence.getInitialValue as () -> Any?)()
            else -> (generatorSequence.getNextValue as (Any) -> Any?)(currentElement!!)
        }
        state = if (currentElement == null) 0 else 1
    }

    override fun hasNext(): Boolean = when(mode) {
        // The end is reached by count rather than by a marker, so a 3-entry map yields exactly
        // three elements.
        0 -> state < (source as Map<*, *>).size
        else -> {
            if (state < 0) {
                computeNext()
            }
            state == 1
        }
    }
    override fun next(): Any? = when(mode) {
        0 -> {
            if (!hasNext()) throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val map = source as Map<Any?, Links>
            // If the element has no map entry, its hash has changed; otherwise its Links.next
            // becomes the element returned by the following call.
            val element = currentElement
            state++
            val result = map[element] ?: throw ConcurrentModificationException(
                "Hash code of an element ($element) has changed after it was added to the persistent set.",
            )
            currentElement = result.next
            element
        }
        else -> {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) throw NoSuchElementException()
            val result = currentElement
            // Marks the value as consumed, so the next hasNext or next call computes the following
            // one.
            state = -1
            result!!
        }
    }
}
