/*
 * A mutable map that can also produce a PersistentMapBuilder.
 */
package persistent.collections

interface PersistentMap<K, V> : MutableMap<K, V> {
    fun builder(): PersistentMapBuilder<K, V>
}
