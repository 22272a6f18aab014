package app.subscriptions;

public final class ChatHistoryCompanion {
    public final Q8.a_2 serializer() {
        // Returns the shared Research10xLimitsSerializer instance, never a new one.
        return Research10xLimitsSerializer.INSTANCE;
    }
}
