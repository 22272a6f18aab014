/*
 * Holds a default KeysetHandle built with 14 and a shared array that starts empty.
 */
package app.pool;

import app.keysets.KeysetHandle;

import java.util.ArrayList;

public abstract class ObjectPools {
    public static final KeysetHandle DEFAULT_POOL = new KeysetHandle(14);
    /**
     * Volatile, so a new array assigned here is seen by other threads reading the field.
     */
    public static volatile KeysetHandle[] sharedPool;

    static {
        // The list is created and discarded
        new ArrayList<>();
        sharedPool = new KeysetHandle[0];
    }
}
