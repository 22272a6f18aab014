/*
 * serializer returns the shared LoggedOutSerializer instance on every call.
 */
package auth;

import kotlinx.serialization.KSerializer;

public final class LoggedOutSerializers {

    public final KSerializer serializer() {
        return LoggedOutSerializer.INSTANCE;
    }
}
