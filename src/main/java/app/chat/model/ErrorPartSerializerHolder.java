package app.chat.model;

public final class ErrorPartSerializerHolder {
    public final Q8.a_2 serializer() {
        // Shares UnknownErrorSerializer.INSTANCE with both the ChatEvent and ErrorEvent
        // companions.
        return UnknownErrorSerializer.INSTANCE;
    }
}
