package app.chat.model;

public final class FlagSerializerHolder {
    public final Q8.a_2 serializer() {
        // Every call returns the one YdcAppNameSerializer.INSTANCE object.
        return YdcAppNameSerializer.INSTANCE;
    }
}
