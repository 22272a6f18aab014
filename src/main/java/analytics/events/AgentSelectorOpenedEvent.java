/*
 * Analytics event for opening the mode switcher modal. A shared INSTANCE is named
 * "open_mode_switcher_modal", and any two instances compare equal.
 */
package analytics.events;

public final class AgentSelectorOpenedEvent extends AbstractLogger {
    public static final AgentSelectorOpenedEvent INSTANCE = new AgentSelectorOpenedEvent("open_mode_switcher_modal");

    public AgentSelectorOpenedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only the runtime type is checked, so the constructor name takes no part in equality.
        if (!(other instanceof AgentSelectorOpenedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value that matches the type-only equality.
        return 1208231927;
    }

    @Override
    public String toString() {
        return "AgentSelectorOpened";
    }
}
