/*
 * Analytics event named "yes_button". All instances of it are equal.
 */
package analytics.events;

public final class YesButtonEvent extends AbstractLogger {
    public static final YesButtonEvent INSTANCE = new YesButtonEvent("yes_button");

    public YesButtonEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality checks only the type, never the name.
        if (!(other instanceof YesButtonEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash for every instance.
        return 589216227;
    }

    @Override
    public String toString() {
        return "YesButton";
    }
}
