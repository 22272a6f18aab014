package app.subscriptions;

public final class ModelCompanion {
    public final Q8.a_2 serializer() {
        // Returns the shared PriceSerializer instance, never a new one.
        return PriceSerializer.INSTANCE;
    }
}
