/*
 * Supplies the shared EventDtoSerializer instance as this type's serializer.
 */
package analytics.events;

import kotlinx.serialization.KSerializer;

public final class ChatHistorySerializers {
    public final KSerializer serializer() {
        return EventDtoSerializer.INSTANCE;
    }
}
