package app.subscriptions;

public final class SubscriptionCompanion {
    public final Q8.a_2 serializer() {
        // Returns the shared IndividualSubscriptionSerializer instance, never a new one.
        return IndividualSubscriptionSerializer.INSTANCE;
    }
}
