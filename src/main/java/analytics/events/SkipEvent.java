/*
 * Analytics event named "skip". Every instance equals every other.
 */
package analytics.events;

public final class SkipEvent extends AbstractLogger {
    public static final SkipEvent INSTANCE = new SkipEvent("skip");

    public SkipEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only the type is checked, never the name.
        if (!(other instanceof SkipEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant hash.
        return -1995825579;
    }

    @Override
    public String toString() {
        return "Skip";
    }
}
