package auth;

import kotlinx.serialization.KSerializer;

public final class LoggedInStateCompanion {

    /**
     * Returns the shared UserSerializer instance on every call.
     */
    public final KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
