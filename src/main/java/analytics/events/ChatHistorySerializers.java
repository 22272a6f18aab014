package analytics.events;

import serialization.KSerializer;

public final class ChatHistorySerializers {
    /**
     * Returns the same shared serializer instance on every call, and creates nothing.
     */
    public final KSerializer serializer() {
        return EventDtoSerializer.INSTANCE;
    }
}
