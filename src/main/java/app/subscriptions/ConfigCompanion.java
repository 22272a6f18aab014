package app.subscriptions;

public final class ConfigCompanion {
    public final Q8.a_2 serializer() {
        // Returns the shared PricedProductSerializer instance, never a new one.
        return PricedProductSerializer.INSTANCE;
    }
}
