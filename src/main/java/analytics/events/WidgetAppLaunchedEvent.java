/*
 * Analytics event named "widget_app_launched". It has a shared INSTANCE and equality by class.
 */
package analytics.events;

public final class WidgetAppLaunchedEvent extends AbstractLogger {
    public static final WidgetAppLaunchedEvent INSTANCE = new WidgetAppLaunchedEvent("widget_app_launched");

    public WidgetAppLaunchedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only the type is checked; any name passes.
        if (!(other instanceof WidgetAppLaunchedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with the type-only equals.
        return -1825142055;
    }

    @Override
    public String toString() {
        return "WidgetAppLaunched";
    }
}
