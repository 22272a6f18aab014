/*
 * Returns AgentModelSerializer.INSTANCE from every serializer() call.
 */
package app.chat.model;

public final class IntentSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return AgentModelSerializer.INSTANCE;
    }
}
