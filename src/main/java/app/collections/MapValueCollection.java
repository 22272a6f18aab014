/*
 * Live view of the values in a PersistentHashMapBuilder. Size, membership and clear go straight to
 * the builder, so the view always reflects the builder's current contents. Adding is refused
 * because a value cannot be inserted without a key.
 */
package app.collections;

import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;

public final class MapValueCollection extends AbstractMutableCollection {
    public final PersistentHashMapBuilder map;

    public MapValueCollection(PersistentHashMapBuilder persistentHashMapBuilder) {
        this.map = persistentHashMapBuilder;
    }

    /**
     * Always throws; values enter only through the map itself.
     */
    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        // Builds a new iterator with eight newly allocated slot objects on each call, so separate
        // iterations never share cursor state.
        return new TrieIterator(this.map, new TrieIteratorNode[]{new TrieIteratorSlot(2), new TrieIteratorSlot(2), new TrieIteratorSlot(2), new TrieIteratorSlot(2), new TrieIteratorSlot(2), new TrieIteratorSlot(2), new TrieIteratorSlot(2), new TrieIteratorSlot(2)});
    }
}
