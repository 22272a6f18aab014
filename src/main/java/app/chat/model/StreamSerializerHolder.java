package app.chat.model;

public final class StreamSerializerHolder {
    public final Q8.a_2 serializer() {
        // Every call returns the one YouChatTokenDataSerializer.INSTANCE object.
        return YouChatTokenDataSerializer.INSTANCE;
    }
}
