/*
 * Analytics event with the constant noButton, created with the name no_button for the
 * AbstractLogger superclass.
 */
package analytics.events;

/** Triggered to press no button */
public final class NoButtonEvent extends AbstractLogger {
    public static final NoButtonEvent noButton = new NoButtonEvent("no_button");
    @Override
    public final String toString() {
        return "NoButton";
    }
    @Override
    public final int hashCode() {
        return 698083881;
    }
    @Override
    public final boolean equals(Object other) {
        // Any two NoButtonEvent objects are equal regardless of name, matching the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof NoButtonEvent)) return false;
        return true;
    }
    public NoButtonEvent(String name) {
        super(name);
    }
}
