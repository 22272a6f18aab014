package app.subscriptions;

public final class ToolCompanion {
    public final Q8.a_2 serializer() {
        // Returns the shared SubscriptionInfoSerializer instance, never a new one.
        return SubscriptionInfoSerializer.INSTANCE;
    }
}
