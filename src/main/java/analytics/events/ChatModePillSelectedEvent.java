/*
 * Analytics event for picking a chat mode chip, named "select_chat_mode_chip". All instances of
 * the class are equal.
 */
package analytics.events;

public final class ChatModePillSelectedEvent extends AbstractLogger {
    public static final ChatModePillSelectedEvent INSTANCE = new ChatModePillSelectedEvent("select_chat_mode_chip");

    public ChatModePillSelectedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality ignores the name; any instance of this type matches.
        if (!(other instanceof ChatModePillSelectedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matching the type-based equality.
        return -1546406779;
    }

    @Override
    public String toString() {
        return "ChatModePillSelected";
    }
}
