package app.subscriptions;

public final class SubscriptionCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the shared YouIndividualSubscriptionSerializer instance, never a new one.
        return YouIndividualSubscriptionSerializer.INSTANCE;
    }
}
