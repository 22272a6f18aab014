package app.subscriptions;

public final class ConfigCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the serializer of PricedProduct.
        return PricedProduct.Companion.serializer();
    }
}
