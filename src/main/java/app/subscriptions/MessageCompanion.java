package app.subscriptions;

public final class MessageCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the serializer of ProductImpl.
        return ProductImpl.Companion.serializer();
    }
}
