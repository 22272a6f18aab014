/*
 * AuthEvent subclass whose constant oauthGoogleStart passes oauth_google_start through AuthEvent
 * up to AbstractLogger.
 */
package analytics.events;

//Google sign in event
public final class OAuthGoogleEvent extends AuthEvent {
    public static final OAuthGoogleEvent oauthGoogleStart = new OAuthGoogleEvent("oauth_google_start");
    @Override
    public final String toString() {
        return "OAuthGoogle";
    }
    @Override
    public final int hashCode() {
        return 1374264943;
    }
    @Override
    public final boolean equals(Object other) {
        // Any OAuthGoogleEvent equals any other whatever its name, matching the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof OAuthGoogleEvent)) return false;
        return true;
    }
    public OAuthGoogleEvent(String name) {
        super(name);
    }
}
