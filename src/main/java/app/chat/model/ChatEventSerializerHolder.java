package app.chat.model;

public final class ChatEventSerializerHolder {
    /**
     * Hands back RawAgentTokenDataSerializer.INSTANCE, the same object on each call.
     */
    public final Q8.a_2 serializer() {
        return RawAgentTokenDataSerializer.INSTANCE;
    }
}
