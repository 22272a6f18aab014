package analytics.events;

import kotlinx.serialization.KSerializer;

/** Factory to get required serializer object */
public final class SettingsEventSerializers {
    /**
     * Returns the shared DevicePropertiesSerializer instance each time, never a new one.
     */
    public final KSerializer serializer() {
        return DevicePropertiesSerializer.INSTANCE;
    }
}
