/*
 * AuthEvent subclass whose constant ssoStart passes sso_start through AuthEvent to AbstractLogger;
 * toString gives SSO.
 */
package analytics.events;

/** SSO sign in event */
public final class SsoEvent extends AuthEvent {
    public static final SsoEvent ssoStart = new SsoEvent("sso_start");
    @Override
    public final String toString() {
        return "SSO";
    }
    @Override
    public final int hashCode() {
        return 203472814;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality is by class alone, ignoring the name, consistent with the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof SsoEvent)) return false;
        return true;
    }
    public SsoEvent(String name) {
        super(name);
    }
}
