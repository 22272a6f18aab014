package app.subscriptions;

public final class AuthRequestCompanion {
    /**
     * Returns the shared YouSubscriptionResponseSerializer instance, never a new one.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return YouSubscriptionResponseSerializer.INSTANCE;
    }
}
