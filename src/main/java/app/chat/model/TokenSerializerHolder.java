package app.chat.model;

public final class TokenSerializerHolder {
    public final Q8.a_2 serializer() {
        // Every call returns the one TokenSerializer.INSTANCE object.
        return TokenSerializer.INSTANCE;
    }
}
