package app.chat.model;

public final class ActionSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        // Shares ChatAppDataSerializer.INSTANCE with ChatEventCompanion's serializer array.
        return ChatAppDataSerializer.INSTANCE;
    }
}
