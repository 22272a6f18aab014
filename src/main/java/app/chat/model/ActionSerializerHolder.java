package app.chat.model;

public final class ActionSerializerHolder {
    public final Q8.a_2 serializer() {
        // Shares SseAppDataTokenSerializer.INSTANCE with ChatEventCompanion's serializer array.
        return SseAppDataTokenSerializer.INSTANCE;
    }
}
