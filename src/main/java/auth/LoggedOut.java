/*
 * Serializable logged-out state with one boolean, wasLoggedIn, which alone decides equality, hash
 * and the printed text.
 */
package auth;

import kotlinx.serialization.Serializable;

@Serializable
public final class LoggedOut extends AuthState {

    public static final LoggedOutSerializers Companion = new LoggedOutSerializers();
    public final boolean wasLoggedIn;

    // Deserialization constructor: bit 0 of the mask tells whether wasLoggedIn was present.
    public LoggedOut(int i, boolean z) {
        // For example a mask of 0 gives false whatever z holds, and a mask of 1 keeps z.
        if ((i & 1) == 0) {
            this.wasLoggedIn = false;
        } else {
            this.wasLoggedIn = z;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggedOut)) {
            return false;
        }
        LoggedOut loggedOut = (LoggedOut) obj;
        return this.wasLoggedIn == loggedOut.wasLoggedIn;
    }

    public int hashCode() {
        return Boolean.hashCode(this.wasLoggedIn);
    }

    public String toString() {
        return "LoggedOut(wasLoggedIn=" + this.wasLoggedIn + ")";
    }

    /**
     * Direct constructor; the flag is stored as given, with no mask check.
     */
    public LoggedOut(boolean z) {
        this.wasLoggedIn = z;
    }
}
