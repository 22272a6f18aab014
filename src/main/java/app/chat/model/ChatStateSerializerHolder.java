/*
 * Delegates to ModelInfo.Companion.serializer() and returns its result unchanged.
 */
package app.chat.model;

public final class ChatStateSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ModelInfo.Companion.serializer();
    }
}
