package analytics.events;

import kotlinx.serialization.KSerializer;

/** Factory to get required serializer object */
public final class FileEventSerializers {
    public final KSerializer serializer() {
        // Returns the shared EventContextSerializer instance each time, never a new one.
        return EventContextSerializer.INSTANCE;
    }
}
