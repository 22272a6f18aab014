/*
 * Companion-style accessor that returns the same shared serializer instance on every call.
 */
package app.net.http;

import app.logging.SumoLogSerializer;
import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public KSerializer serializer() {
        return SumoLogSerializer.INSTANCE;
    }
}
