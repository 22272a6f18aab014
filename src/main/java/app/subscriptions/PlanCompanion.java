package app.subscriptions;

public final class PlanCompanion {
    public final Q8.a_2 serializer() {
        // Returns the shared TeamSubscriptionSerializer instance, never a new one.
        return TeamSubscriptionSerializer.INSTANCE;
    }
}
