/*
 * Analytics event for the top-nav upgrade click. Its name "upgrade" is also used by
 * ChatHistoryDrawerUpgradeEvent, so equality relies on the class.
 */
package analytics.events;

public final class TopNavUpgradeClickedEvent extends AbstractLogger {
    public static final TopNavUpgradeClickedEvent INSTANCE = new TopNavUpgradeClickedEvent("upgrade");

    public TopNavUpgradeClickedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The type check separates this event from the drawer's "upgrade" event.
        if (!(other instanceof TopNavUpgradeClickedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash, in step with equals.
        return 1539764847;
    }

    @Override
    public String toString() {
        return "TopNavUpgradeClicked";
    }
}
