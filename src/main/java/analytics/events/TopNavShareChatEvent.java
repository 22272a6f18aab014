/*
 * Analytics event for sharing a chat from the top nav, named "share". Equality is by class alone.
 */
package analytics.events;

public final class TopNavShareChatEvent extends AbstractLogger {
    public static final TopNavShareChatEvent INSTANCE = new TopNavShareChatEvent("share");

    public TopNavShareChatEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only the runtime type is checked.
        if (!(other instanceof TopNavShareChatEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns this constant.
        return 721625427;
    }

    @Override
    public String toString() {
        return "TopNavShareChat";
    }
}
