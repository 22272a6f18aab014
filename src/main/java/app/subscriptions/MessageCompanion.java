package app.subscriptions;

public final class MessageCompanion {
    public final Q8.a_2 serializer() {
        // Returns the shared ProductImplSerializer instance, never a new one.
        return ProductImplSerializer.INSTANCE;
    }
}
