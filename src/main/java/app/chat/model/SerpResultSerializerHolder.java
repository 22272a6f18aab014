package app.chat.model;

public final class SerpResultSerializerHolder {
    public final Q8.a_2 serializer() {
        // Shares BackendErrorSerializer.INSTANCE with both the ChatEvent and ErrorEvent
        // companions.
        return BackendErrorSerializer.INSTANCE;
    }
}
