/*
 * AuthEvent subclass whose constant otpLoginOrCreate passes otp_login_or_create through AuthEvent
 * to AbstractLogger; toString gives OTP.
 */
package analytics.events;

/** OTP sign in event */
public final class OtpEvent extends AuthEvent {
    public static final OtpEvent otpLoginOrCreate = new OtpEvent("otp_login_or_create");
    @Override
    public final String toString() {
        return "OTP";
    }
    @Override
    public final int hashCode() {
        return 203469002;
    }
    @Override
    public final boolean equals(Object other) {
        // Class-only equality ignores the name, matching the constant hashCode.
        if (this == other) return true;
        if (!(other instanceof OtpEvent)) return false;
        return true;
    }
    public OtpEvent(String name) {
        super(name);
    }
}
