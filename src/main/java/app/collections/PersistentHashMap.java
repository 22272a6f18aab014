/*
 * Immutable hash map stored as a trie of TrieNode objects plus a cached size. Lookups hash the
 * key, with null hashing to 0, and descend from the root starting at shift 0. remove returns a new
 * map only when the trie changed, adjusting the size by the node result's delta. build and
 * newIterator wrap this map in a PersistentHashMapBuilder, and the entry, key and value views are
 * created anew on each call.
 */
package app.collections;

import app.results.NodeResult;

import app.owner.OwnerToken;

import persistent.collections.PersistentMap;

import persistent.collections.PersistentMapBuilder;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.AbstractMap;

public class PersistentHashMap extends AbstractMap implements PersistentMapBuilder {
    /**
     * Shared empty map: the empty trie node with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY_NODE, 0);
    public final TrieNode root;
    public final int size;

    public PersistentHashMap(TrieNode node, int i) {
        this.root = node;
        this.size = i;
    }

    public PersistentHashMapBuilder newIterator() {
        return new PersistentHashMapBuilder(this);
    }

    /**
     * Returns this same instance when the node result is null, so callers can test for change with
     * ==. Otherwise, for example, size 5 with sizeDelta -1 gives a new map of size 4.
     */
    public final PersistentHashMap remove(Object obj, OwnerToken ownerToken) {
        int iHashCode = obj != null ? obj.hashCode() : 0;
        NodeResult nodeResultRemove = this.root.remove(iHashCode, 0, obj, ownerToken);
        return nodeResultRemove == null ? this : new PersistentHashMap((TrieNode) nodeResultRemove.node, size() + nodeResultRemove.sizeDelta);
    }

    @Override
    public PersistentMap build() {
        return newIterator();
    }

    @Override
    public boolean containsKey(Object obj) {
        int iHashCode = obj != null ? obj.hashCode() : 0;
        return this.root.containsKey(iHashCode, 0, obj);
    }

    @Override
    public Object get(Object obj) {
        int iHashCode = obj != null ? obj.hashCode() : 0;
        return this.root.get(iHashCode, 0, obj);
    }

    @Override
    public final Set getEntries() {
        // Mode 0 gives an entry view over this map and mode 1, used by getKeys, a key view.
        return new PersistentMapView(this, 0);
    }

    @Override
    public final Set getKeys() {
        return new PersistentMapView(this, 1);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Collection getValues() {
        return new PersistentValues(this);
    }
}
