/*
 * Analytics event for closing the left sidebar from the top nav, named "close_left_sidebar". It
 * has type-based equality.
 */
package analytics.events;

public final class TopNavCloseDrawerEvent extends AbstractLogger {
    public static final TopNavCloseDrawerEvent INSTANCE = new TopNavCloseDrawerEvent("close_left_sidebar");

    public TopNavCloseDrawerEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The name is not compared; the class alone decides.
        if (!(other instanceof TopNavCloseDrawerEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matching equals.
        return 2138819461;
    }

    @Override
    public String toString() {
        return "TopNavCloseDrawer";
    }
}
