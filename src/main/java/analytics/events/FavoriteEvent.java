/*
 * Analytics event exposed through the constant favoriteChatThread, whose name favorite_chat_thread
 * goes to the AbstractLogger superclass.
 */
package analytics.events;

/** Triggered to favorite chat thread */
public final class FavoriteEvent extends AbstractLogger {
    public static final FavoriteEvent favoriteChatThread = new FavoriteEvent("favorite_chat_thread");
    @Override
    public final String toString() {
        return "Favorite";
    }
    @Override
    public final int hashCode() {
        return 1583458162;
    }
    @Override
    public final boolean equals(Object other) {
        // Any FavoriteEvent equals any other regardless of name, matching the constant hashCode.
        if (this == other) return true;
        if (!(other instanceof FavoriteEvent)) return false;
        return true;
    }
    public FavoriteEvent(String name) {
        super(name);
    }
}
