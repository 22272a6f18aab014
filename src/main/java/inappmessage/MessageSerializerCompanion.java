/*
 * Supplies a serializer by returning SignInSerializer's shared instance.
 */
package inappmessage;

import kotlinx.serialization.KSerializer;

public final class MessageSerializerCompanion {
    public final KSerializer serializer() {
        return SignInSerializer.INSTANCE;
    }
}
