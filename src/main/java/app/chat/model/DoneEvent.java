package app.chat.model;

@Q8.g_2
public final class DoneEvent implements ChatEvent {
    /**
     * equals accepts any DoneEvent, so extra instances still compare equal to INSTANCE.
     */
    public static final DoneEvent INSTANCE = new DoneEvent();
    /**
     * Comes from ModelFactory id 3, which must keep returning the "done" value.
     */
    public static final Object lazySerializer = m2.c_2.E(X7.i.PUBLICATION, new ModelFactory(3));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DoneEvent;
    }

    @Override
    public final int hashCode() {
        // Fixed, since every DoneEvent equals every other.
        return -1720227851;
    }

    public final Q8.a_2 serializer() {
        return (Q8.a_2) ((X7.h_2) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Done";
    }
}
