package auth;

import kotlinx.serialization.KSerializer;

public final class LoggedInStateCompanion {

    /**
     * Returns the generated User serializer on every call.
     */
    public final KSerializer serializer() {
        return User.Companion.serializer();
    }
}
