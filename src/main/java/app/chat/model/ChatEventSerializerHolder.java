/*
 * Returns the shared RawAgentTokenDataSerializer instance from every serializer() call.
 */
package app.chat.model;

public final class ChatEventSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return RawAgentTokenDataSerializer.INSTANCE;
    }
}
