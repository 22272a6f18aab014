/*
 * Stateless error whose instances all compare equal by type, share one fixed hash and print as
 * OTPErrorTooManyAttempts; Instance is built with 1.
 */
package auth;

public final class OtpErrorTooManyAttempts extends OtpError {
    public static final OtpErrorTooManyAttempts Instance = new OtpErrorTooManyAttempts(1);

    public OtpErrorTooManyAttempts(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OtpErrorTooManyAttempts);
    }

    public int hashCode() {
        return 270578069;
    }

    public String toString() {
        return "OTPErrorTooManyAttempts";
    }
}
