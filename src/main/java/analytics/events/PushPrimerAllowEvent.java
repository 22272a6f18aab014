/*
 * Analytics event whose constant allow carries the name allow to AbstractLogger;
 * PushPrimerAllowNotificationsEvent uses this constant as its named event.
 */
package analytics.events;

//Triggered to allow push notifications
public final class PushPrimerAllowEvent extends AbstractLogger {
    public static final PushPrimerAllowEvent allow = new PushPrimerAllowEvent("allow");
    @Override
    public final String toString() {
        return "PushPrimerAllow";
    }
    @Override
    public final int hashCode() {
        return -2063717594;
    }
    @Override
    public final boolean equals(Object other) {
        // Any two instances are equal whatever their names, matching the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof PushPrimerAllowEvent)) return false;
        return true;
    }
    public PushPrimerAllowEvent(String name) {
        super(name);
    }
}
