/*
 * Analytics event named "click_link". Its toString text differs from both the event name and the
 * class name, and equality is by type only.
 */
package analytics.events;

/**
 * Event tracked when a citation link is clicked.
 */
public final class CitationClickedEvent extends AbstractLogger {
    public static final CitationClickedEvent INSTANCE = new CitationClickedEvent("click_link");

    public CitationClickedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Instances built with other names still equal INSTANCE.
        if (!(other instanceof CitationClickedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 634530791;
    }

    @Override
    public String toString() {
        // The label returned here is separate from the "click_link" name given to the base logger.
        return "CHRPCitationClicked";
    }
}
