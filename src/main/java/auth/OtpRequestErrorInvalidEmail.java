/*
 * Stateless OtpRequestError: any two instances are equal, hashCode returns one constant, and the
 * text is OTPRequestErrorInvalidEmail; the shared Instance passes 1 to the base.
 */
package auth;

public final class OtpRequestErrorInvalidEmail extends OtpRequestError {
    public static final OtpRequestErrorInvalidEmail Instance = new OtpRequestErrorInvalidEmail(1);

    public OtpRequestErrorInvalidEmail(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OtpRequestErrorInvalidEmail);
    }

    public int hashCode() {
        return -1603623998;
    }

    public String toString() {
        return "OTPRequestErrorInvalidEmail";
    }
}
