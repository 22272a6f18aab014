/*
 * Returns YouChatTokenDataSerializer.INSTANCE from every serializer() call.
 */
package app.chat.model;

public final class StreamSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return YouChatTokenDataSerializer.INSTANCE;
    }
}
