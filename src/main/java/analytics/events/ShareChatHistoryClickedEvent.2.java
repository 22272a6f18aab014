package analytics.events;

public final class ShareChatHistoryClickedEvent extends AbstractLogger {
    public static final ShareChatHistoryClickedEvent INSTANCE = new ShareChatHistoryClickedEvent("share");

    /**
     * INSTANCE uses "share", the same name TopNavShareChatEvent uses; only the class keeps the two
     * apart in equals.
     */
    public ShareChatHistoryClickedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShareChatHistoryClickedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1634060308;
    }

    @Override
    public String toString() {
        return "ShareChatHistoryClicked";
    }
}
