/*
 * Analytics event whose constant notNow passes the name not_now to AbstractLogger;
 * PushPrimerNotNowModalEvent uses it as its named event.
 */
package analytics.events;

//Triggered to postpone notifications for now
public final class PushPrimerNotNowEvent extends AbstractLogger {
    public static final PushPrimerNotNowEvent notNow = new PushPrimerNotNowEvent("not_now");
    @Override
    public final String toString() {
        return "PushPrimerNotNow";
    }
    @Override
    public final int hashCode() {
        return 824420038;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality checks only the class, ignoring the name, in step with the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof PushPrimerNotNowEvent)) return false;
        return true;
    }
    public PushPrimerNotNowEvent(String name) {
        super(name);
    }
}
