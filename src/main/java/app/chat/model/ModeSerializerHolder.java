/*
 * Delegates to AgentMode.Companion.serializer(), the same source ChatSerializerHolder uses.
 */
package app.chat.model;

public final class ModeSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return AgentMode.Companion.serializer();
    }
}
