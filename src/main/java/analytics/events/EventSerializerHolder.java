package analytics.events;

import Q8.a_2;

public final class EventSerializerHolder {
    /**
     * Returns the shared EventSerializer.INSTANCE on every call, never a new object.
     */
    public final a_2 serializer() {
        return EventSerializer.INSTANCE;
    }
}
