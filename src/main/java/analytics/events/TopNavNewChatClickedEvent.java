/*
 * Analytics event for the top-nav new chat action. It reuses the name "new_chat", which
 * ChatHistoryDrawerNewChatEvent also carries, so only its class distinguishes it.
 */
package analytics.events;

public final class TopNavNewChatClickedEvent extends AbstractLogger {
    public static final TopNavNewChatClickedEvent INSTANCE = new TopNavNewChatClickedEvent("new_chat");

    public TopNavNewChatClickedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The type test keeps it unequal to the drawer's "new_chat" event.
        if (!(other instanceof TopNavNewChatClickedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash for the class.
        return 463017971;
    }

    @Override
    public String toString() {
        return "TopNavNewChatClicked";
    }
}
