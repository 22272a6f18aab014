/*
 * Returns the shared EventDataSerializer.INSTANCE from serializer(), the same object on each call.
 */
package analytics.events;

import kotlinx.serialization.KSerializer;

public final class OAuthEventSerializers {
    public final KSerializer serializer() {
        return EventDataSerializer.INSTANCE;
    }
}
