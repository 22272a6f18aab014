package analytics.events;

import kotlinx.serialization.KSerializer;

public final class EventSerializerHolder {
    /**
     * Returns the shared EventDataSerializer.INSTANCE on every call, never a new object.
     */
    public final KSerializer serializer() {
        return EventDataSerializer.INSTANCE;
    }
}
