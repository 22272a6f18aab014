/*
 * Analytics event named "click_suggested_searches". Its toString label differs from both the event
 * name and the class name, and all instances are equal.
 */
package analytics.events;

/**
 * Event tracked when a suggested search is clicked.
 */
public final class SuggestionClickedEvent extends AbstractLogger {
    public static final SuggestionClickedEvent INSTANCE = new SuggestionClickedEvent("click_suggested_searches");

    public SuggestionClickedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality is by type; the event name is not consulted.
        if (!(other instanceof SuggestionClickedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1230771306;
    }

    @Override
    public String toString() {
        // This display text is independent of the name passed to the base logger.
        return "CHRPSuggestionClicked";
    }
}
