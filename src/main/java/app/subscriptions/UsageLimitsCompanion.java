package app.subscriptions;

public final class UsageLimitsCompanion {
    /**
     * Returns the shared FreemiumLimitsSerializer instance, never a new one.
     */
    public final Q8.a_2 serializer() {
        return FreemiumLimitsSerializer.INSTANCE;
    }
}
