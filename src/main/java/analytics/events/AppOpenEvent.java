/*
 * Analytics event for the app opening, named "app_open" in its shared INSTANCE. Equality depends
 * on the class only.
 */
package analytics.events;

public final class AppOpenEvent extends AbstractLogger {
    public static final AppOpenEvent INSTANCE = new AppOpenEvent("app_open");

    public AppOpenEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any AppOpenEvent matches, whatever name it was constructed with.
        if (!(other instanceof AppOpenEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with the type-only equals.
        return -1054004363;
    }

    @Override
    public String toString() {
        return "AppOpen";
    }
}
