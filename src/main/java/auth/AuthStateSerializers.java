/*
 * Each serializer call returns the shared LoggedInSerializer instance.
 */
package auth;

import kotlinx.serialization.KSerializer;

public final class AuthStateSerializers {

    public final KSerializer serializer() {
        return LoggedInSerializer.INSTANCE;
    }
}
