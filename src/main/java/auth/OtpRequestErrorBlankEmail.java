/*
 * Field-free OtpRequestError: every instance equals every other, hashes to a single constant and
 * prints OTPRequestErrorBlankEmail; Instance is built with 1.
 */
package auth;

public final class OtpRequestErrorBlankEmail extends OtpRequestError {
    public static final OtpRequestErrorBlankEmail Instance = new OtpRequestErrorBlankEmail(1);

    public OtpRequestErrorBlankEmail(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OtpRequestErrorBlankEmail);
    }

    public int hashCode() {
        return -49321531;
    }

    public String toString() {
        return "OTPRequestErrorBlankEmail";
    }
}
