/*
 * Analytics event for the upgrade action in the history drawer. It shares the name "upgrade" with
 * TopNavUpgradeClickedEvent, so only the class separates them.
 */
package analytics.events;

public final class ChatHistoryDrawerUpgradeEvent extends AbstractLogger {
    public static final ChatHistoryDrawerUpgradeEvent INSTANCE = new ChatHistoryDrawerUpgradeEvent("upgrade");

    public ChatHistoryDrawerUpgradeEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class check is what keeps the two "upgrade" events unequal.
        if (!(other instanceof ChatHistoryDrawerUpgradeEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed per class, consistent with the type-only equals.
        return -516099835;
    }

    @Override
    public String toString() {
        return "ChatHistoryDrawerUpgrade";
    }
}
