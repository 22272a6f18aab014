/*
 * AuthEvent subclass whose constant oauthStart sends the name oauth_start through AuthEvent to
 * AbstractLogger.
 */
package analytics.events;

/** OAuth sign in event */
public final class OAuthEvent extends AuthEvent {
    public static final OAuthEvent oauthStart = new OAuthEvent("oauth_start");
    @Override
    public final String toString() {
        return "OAuth";
    }
    @Override
    public final int hashCode() {
        return -2035311466;
    }
    @Override
    public final boolean equals(Object other) {
        // Names do not affect equality; every OAuthEvent equals every other, like the fixed
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof OAuthEvent)) return false;
        return true;
    }
    public OAuthEvent(String name) {
        super(name);
    }
}
