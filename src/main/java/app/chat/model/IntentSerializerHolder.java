package app.chat.model;

public final class IntentSerializerHolder {
    public final Q8.a_2 serializer() {
        // Every call returns the one AgentModelSerializer.INSTANCE object.
        return AgentModelSerializer.INSTANCE;
    }
}
