/*
 * Delegates to AgentMode.Companion.serializer() and returns whatever that companion gives.
 */
package app.chat.model;

public final class ChatSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return AgentMode.Companion.serializer();
    }
}
