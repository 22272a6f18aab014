/*
 * Analytics event for the cancel button, named "cancel_button" in its shared INSTANCE. Instances
 * are equal by type alone.
 */
package analytics.events;

public final class CancelButtonEvent extends AbstractLogger {
    public static final CancelButtonEvent INSTANCE = new CancelButtonEvent("cancel_button");

    public CancelButtonEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The name passed to the constructor is ignored when comparing.
        if (!(other instanceof CancelButtonEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns this same constant.
        return -722468574;
    }

    @Override
    public String toString() {
        return "CancelButton";
    }
}
