/*
 * Analytics event for a successful checkout redirect. Its shared INSTANCE passes a fixed event
 * name to the base logger, and equality is by type.
 */
package analytics.events;

public final class CheckoutSuccessfulEvent extends AbstractLogger {
    public static final CheckoutSuccessfulEvent INSTANCE = new CheckoutSuccessfulEvent("youpro_success_redirect");

    public CheckoutSuccessfulEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any instance matches regardless of the name it was given.
        if (!(other instanceof CheckoutSuccessfulEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant hash shared by all instances.
        return 1136426710;
    }

    @Override
    public String toString() {
        return "CheckoutSuccessful";
    }
}
