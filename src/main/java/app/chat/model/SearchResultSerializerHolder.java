/*
 * Returns the shared AgentTokenSerializer instance, also listed in ChatEventCompanion's serializer
 * array.
 */
package app.chat.model;

public final class SearchResultSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return AgentTokenSerializer.INSTANCE;
    }
}
