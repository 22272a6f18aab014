package app.subscriptions;

public final class ToolCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the serializer of SubscriptionInfo.
        return SubscriptionInfo.Companion.serializer();
    }
}
