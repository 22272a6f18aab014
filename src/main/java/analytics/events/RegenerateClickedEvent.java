/*
 * Analytics event whose constant regenerate passes the name regenerate to the AbstractLogger
 * superclass; toString gives RegenerateClicked.
 */
package analytics.events;

/** Triggered to regenerate */
public final class RegenerateClickedEvent extends AbstractLogger {
    public static final RegenerateClickedEvent regenerate = new RegenerateClickedEvent("regenerate");
    @Override
    public final String toString() {
        return "RegenerateClicked";
    }
    @Override
    public final int hashCode() {
        return 361868617;
    }
    @Override
    public final boolean equals(Object other) {
        // Any RegenerateClickedEvent equals any other regardless of name, matching the fixed
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof RegenerateClickedEvent)) return false;
        return true;
    }
    public RegenerateClickedEvent(String name) {
        super(name);
    }
}
