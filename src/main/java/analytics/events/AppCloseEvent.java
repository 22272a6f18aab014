/*
 * Singleton-style analytics event named "app_close". Its instances are equal to one another
 * whatever name they carry.
 */
package analytics.events;

public final class AppCloseEvent extends AbstractLogger {
    public static final AppCloseEvent INSTANCE = new AppCloseEvent("app_close");

    public AppCloseEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Type check only; the event name is never compared.
        if (!(other instanceof AppCloseEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash shared by every instance.
        return 1674411565;
    }

    @Override
    public String toString() {
        return "AppClose";
    }
}
