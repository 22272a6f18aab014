/*
 * Declares a read-only list whose update methods each return a PersistentList, plus a builder from
 * kotlinx.collections.immutable.
 */
package persistent.collections


interface PersistentList<out E> : List<E> {
    fun add(element: @UnsafeVariance E): PersistentList<E>
    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    fun filter(predicate: (@UnsafeVariance E) -> Boolean): PersistentList<E>
    fun removeAt(index: Int): PersistentList<E>
    fun builder(): kotlinx.collections.immutable.PersistentList.Builder<@UnsafeVariance E>
    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
}
