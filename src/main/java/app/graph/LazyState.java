package app.graph;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LazyState {
    // The updater looks the field up by its name "a".
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LazyState.class, Object.class, "a");
    /**
     * Must stay volatile, Object-typed and named "a", or newUpdater throws.
     */
    public volatile Object a;
}
