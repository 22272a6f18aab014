package analytics.events;

import kotlinx.serialization.KSerializer;

/** Factory to get required serializer object */
public final class PushPrimerSerializers {
    public final KSerializer serializer() {
        // Returns the shared MobileDeviceDataSerializer instance each time, never a new one.
        return MobileDeviceDataSerializer.INSTANCE;
    }
}
