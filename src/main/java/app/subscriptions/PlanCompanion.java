package app.subscriptions;

public final class PlanCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the shared YouTeamSubscriptionSerializer instance, never a new one.
        return YouTeamSubscriptionSerializer.INSTANCE;
    }
}
