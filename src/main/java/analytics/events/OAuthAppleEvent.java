/*
 * AuthEvent subclass whose constant oauthAppleStart passes oauth_apple_start through AuthEvent to
 * AbstractLogger; toString gives OAuthApple.
 */
package analytics.events;

/** Apple sign in event */
public final class OAuthAppleEvent extends AuthEvent {
    public static final OAuthAppleEvent oauthAppleStart = new OAuthAppleEvent("oauth_apple_start");
    @Override
    public final String toString() {
        return "OAuthApple";
    }
    @Override
    public final int hashCode() {
        return -2039389084;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality looks only at the class, ignoring the name, consistent with the constant
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof OAuthAppleEvent)) return false;
        return true;
    }
    public OAuthAppleEvent(String name) {
        super(name);
    }
}
