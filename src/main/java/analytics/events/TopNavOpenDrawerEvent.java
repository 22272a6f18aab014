/*
 * Analytics event for opening the left sidebar, named "open_left_sidebar". All instances compare
 * equal.
 */
package analytics.events;

public final class TopNavOpenDrawerEvent extends AbstractLogger {
    public static final TopNavOpenDrawerEvent INSTANCE = new TopNavOpenDrawerEvent("open_left_sidebar");

    public TopNavOpenDrawerEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The constructor name takes no part in equality.
        if (!(other instanceof TopNavOpenDrawerEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equals.
        return -1668412961;
    }

    @Override
    public String toString() {
        return "TopNavOpenDrawer";
    }
}
