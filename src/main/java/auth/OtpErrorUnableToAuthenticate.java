/*
 * Field-free error type: equals matches any OtpErrorUnableToAuthenticate, hashCode is a constant,
 * and toString gives OTPErrorUnableToAuthenticate; Instance passes 1 up.
 */
package auth;

public final class OtpErrorUnableToAuthenticate extends OtpError {
    public static final OtpErrorUnableToAuthenticate Instance = new OtpErrorUnableToAuthenticate(1);

    public OtpErrorUnableToAuthenticate(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OtpErrorUnableToAuthenticate);
    }

    public int hashCode() {
        return -1913650841;
    }

    public String toString() {
        return "OTPErrorUnableToAuthenticate";
    }
}
