package app.chat.model;

public final class AppDataSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        // Every call returns the one ChatTitleDataSerializer.INSTANCE object.
        return ChatTitleDataSerializer.INSTANCE;
    }
}
