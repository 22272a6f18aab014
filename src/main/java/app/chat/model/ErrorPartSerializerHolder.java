/*
 * Returns the shared UnknownErrorSerializer instance on every serializer() call.
 */
package app.chat.model;

public final class ErrorPartSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return UnknownErrorSerializer.INSTANCE;
    }
}
