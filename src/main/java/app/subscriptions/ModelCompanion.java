/*
 * Hands back the static PriceSerializer.INSTANCE rather than building a new serializer.
 */
package app.subscriptions;

public final class ModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PriceSerializer.INSTANCE;
    }
}
