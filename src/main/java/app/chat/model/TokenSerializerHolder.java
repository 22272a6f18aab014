/*
 * Returns TokenSerializer.INSTANCE from every serializer() call.
 */
package app.chat.model;

public final class TokenSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return TokenSerializer.INSTANCE;
    }
}
