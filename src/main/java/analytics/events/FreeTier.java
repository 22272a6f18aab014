/*
 * Singleton LabeledItem whose getLabel returns free and toString returns Free.
 */
package analytics.events;

/** User identified as have free plan */
public final class FreeTier implements LabeledItem {
    public static final FreeTier INSTANCE = new FreeTier();
    @Override
    public final String getLabel() {
        return "free";
    }
    @Override
    public final String toString() {
        return "Free";
    }
    @Override
    public final int hashCode() {
        return 1818804719;
    }
    @Override
    public final boolean equals(Object other) {
        // Extra instances can be made through the default constructor; equals treats any FreeTier
        // as equal, in step with the fixed hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof FreeTier)) {
            return false;
        }
        return true;
    }
}
