/*
 * Returns the shared YdcAppNameSerializer instance on every serializer() call.
 */
package app.chat.model;

public final class FlagSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return YdcAppNameSerializer.INSTANCE;
    }
}
