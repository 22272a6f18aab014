/*
 * Analytics event for opening the model selector. A shared INSTANCE passes the event name "open"
 * to the base logger, and equality depends only on the class, never on that name.
 */
package analytics.events;

public final class AIModelSelectorOpenedEvent extends AbstractLogger {
    /**
     * Shared instance; the constructor hands its name straight to the base class.
     */
    public static final AIModelSelectorOpenedEvent INSTANCE = new AIModelSelectorOpenedEvent("open");

    public AIModelSelectorOpenedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any instance of this class matches, even one built with a different name.
        if (!(other instanceof AIModelSelectorOpenedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant, so every instance hashes alike, as equals requires.
        return 1755991411;
    }

    @Override
    public String toString() {
        return "AIModelSelectorOpened";
    }
}
