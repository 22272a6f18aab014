/*
 * OtpRequestError carrying no data, so equals checks only the type, hashCode returns a fixed
 * number and toString gives OTPRequestErrorTooManyAttempts; Instance uses 1.
 */
package auth;

public final class OtpRequestErrorTooManyAttempts extends OtpRequestError {
    public static final OtpRequestErrorTooManyAttempts Instance = new OtpRequestErrorTooManyAttempts(1);

    public OtpRequestErrorTooManyAttempts(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OtpRequestErrorTooManyAttempts);
    }

    public int hashCode() {
        return -187606724;
    }

    public String toString() {
        return "OTPRequestErrorTooManyAttempts";
    }
}
