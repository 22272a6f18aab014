/*
 * Analytics event for starting a new chat from the history drawer. Its name "new_chat" is the same
 * one TopNavNewChatClickedEvent uses, so only the class tells the two apart.
 */
package analytics.events;

public final class ChatHistoryDrawerNewChatEvent extends AbstractLogger {
    public static final ChatHistoryDrawerNewChatEvent INSTANCE = new ChatHistoryDrawerNewChatEvent("new_chat");

    public ChatHistoryDrawerNewChatEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Type-based check: a TopNavNewChatClickedEvent never equals this one, even with an
        // identical name.
        if (!(other instanceof ChatHistoryDrawerNewChatEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant, shared by all instances.
        return 1559771137;
    }

    @Override
    public String toString() {
        return "ChatHistoryDrawerNewChat";
    }
}
