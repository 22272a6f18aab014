/*
 * Defines an analytics event logged under the name "share" and offered as the shared INSTANCE,
 * with every instance of the class treated as equal.
 */
package analytics.events;

public final class ShareChatHistoryClickedEvent2 extends AbstractLogger {
    public static final ShareChatHistoryClickedEvent2 INSTANCE = new ShareChatHistoryClickedEvent2("share");

    public ShareChatHistoryClickedEvent2(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality ignores the event name, so any two instances are equal; the fixed hashCode
        // keeps hashed collections consistent with that.
        if (!(other instanceof ShareChatHistoryClickedEvent2)) return false;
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
