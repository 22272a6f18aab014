/*
 * Serializable base for auth states: getUser yields the user only for LoggedIn and null for any
 * other subtype, and the companion's serializer comes from the lazily built ErrorTag.
 */
package auth;

import initializers.ErrorTagInitializer;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class AuthState {

    public static final ErrorStateSerializers Companion = new ErrorStateSerializers();
    public static final Object ErrorTag = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ErrorTagInitializer(29));

    public final User getUser() {
        if (this instanceof LoggedIn) {
            return ((LoggedIn) this).user;
        }
        return null;
    }
}
