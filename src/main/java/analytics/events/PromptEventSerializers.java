package analytics.events;

import kotlinx.serialization.KSerializer;

/** Factory to get required serializer object */
public final class PromptEventSerializers {
    public final KSerializer serializer() {
        // Returns the shared PaymentData serializer each time, never a new one.
        return PaymentData.Companion.serializer();
    }
}
