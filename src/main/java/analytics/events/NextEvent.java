/*
 * Analytics event whose single constant, next, passes the name next to AbstractLogger.
 */
package analytics.events;

/** Triggered to go to next */
public final class NextEvent extends AbstractLogger {
    public static final NextEvent next = new NextEvent("next");
    @Override
    public final String toString() {
        return "Next";
    }
    @Override
    public final int hashCode() {
        return -1995979831;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality is based on the class: names are ignored, so it agrees with the constant
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof NextEvent)) return false;
        return true;
    }
    public NextEvent(String name) {
        super(name);
    }
}
