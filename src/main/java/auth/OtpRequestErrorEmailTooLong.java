/*
 * OtpRequestError with no state; equality is by type alone, the hash is fixed, and toString
 * returns OTPRequestErrorEmailTooLong, with Instance created using 1.
 */
package auth;

public final class OtpRequestErrorEmailTooLong extends OtpRequestError {
    public static final OtpRequestErrorEmailTooLong Instance = new OtpRequestErrorEmailTooLong(1);

    public OtpRequestErrorEmailTooLong(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OtpRequestErrorEmailTooLong);
    }

    public int hashCode() {
        return 1124077201;
    }

    public String toString() {
        return "OTPRequestErrorEmailTooLong";
    }
}
