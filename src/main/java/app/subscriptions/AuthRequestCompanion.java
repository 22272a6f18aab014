package app.subscriptions;

public final class AuthRequestCompanion {
    /**
     * Returns the shared SubscriptionResponseSerializer instance, never a new one.
     */
    public final Q8.a_2 serializer() {
        return SubscriptionResponseSerializer.INSTANCE;
    }
}
