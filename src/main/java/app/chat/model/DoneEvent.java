/*
 * Singleton ChatEvent for the "done" discriminator, whose serializer is created lazily by
 * ModelFactory(3).
 */
package app.chat.model;

@kotlinx.serialization.Serializable
public final class DoneEvent implements ChatEvent {
    public static final DoneEvent INSTANCE = new DoneEvent();
    /**
     * PUBLICATION mode lets racing threads each run the factory but publishes only the first
     * result.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ModelFactory(3));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DoneEvent;
    }

    @Override
    public final int hashCode() {
        // A fixed hash fits equals, which treats every DoneEvent as equal.
        return -1720227851;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Done";
    }
}
