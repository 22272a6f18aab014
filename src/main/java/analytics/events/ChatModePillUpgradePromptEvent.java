/*
 * Analytics event for the upgrade prompt on the chat mode pills. It is named "chat_pills_upgrade"
 * and compares equal across all instances.
 */
package analytics.events;

public final class ChatModePillUpgradePromptEvent extends AbstractLogger {
    public static final ChatModePillUpgradePromptEvent INSTANCE = new ChatModePillUpgradePromptEvent("chat_pills_upgrade");

    public ChatModePillUpgradePromptEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only the runtime type is tested.
        if (!(other instanceof ChatModePillUpgradePromptEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant value, consistent with equals treating all instances as one.
        return -1040532746;
    }

    @Override
    public String toString() {
        return "ChatModePillUpgradePrompt";
    }
}
