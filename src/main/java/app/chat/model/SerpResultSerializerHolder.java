/*
 * Returns BackendErrorSerializer.INSTANCE, the same object ErrorEventCompanion pairs with
 * BackendError.
 */
package app.chat.model;

public final class SerpResultSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return BackendErrorSerializer.INSTANCE;
    }
}
