/*
 * A read-only map view whose build() yields a PersistentMap.
 */
package persistent.collections

interface PersistentMapBuilder<K, V> : Map<K, V> {
    fun build(): PersistentMap<K, V>
}
