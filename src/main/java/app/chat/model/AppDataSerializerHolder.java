package app.chat.model;

public final class AppDataSerializerHolder {
    public final Q8.a_2 serializer() {
        // Every call returns the one YouChatTitleDataSerializer.INSTANCE object.
        return YouChatTitleDataSerializer.INSTANCE;
    }
}
