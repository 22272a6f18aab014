/*
 * Analytics event for un-favoriting a chat thread, named "unfavorite_chat_thread". Any two
 * instances are equal.
 */
package analytics.events;

public final class UnFavoriteEvent extends AbstractLogger {
    public static final UnFavoriteEvent INSTANCE = new UnFavoriteEvent("unfavorite_chat_thread");

    public UnFavoriteEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The name is not compared; matching the type is enough.
        if (!(other instanceof UnFavoriteEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash shared by every instance.
        return -860597333;
    }

    @Override
    public String toString() {
        return "UnFavorite";
    }
}
