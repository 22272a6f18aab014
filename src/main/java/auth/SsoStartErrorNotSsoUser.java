/*
 * Stateless SsoStartError whose instances are all equal, share one constant hash and print as
 * SSOStartErrorNotSSOUser; Instance is built with 1.
 */
package auth;

public final class SsoStartErrorNotSsoUser extends SsoStartError {

    public static final SsoStartErrorNotSsoUser Instance = new SsoStartErrorNotSsoUser(1);

    public SsoStartErrorNotSsoUser(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SsoStartErrorNotSsoUser);
    }

    public int hashCode() {
        return -63290635;
    }

    public String toString() {
        return "SSOStartErrorNotSSOUser";
    }
}
