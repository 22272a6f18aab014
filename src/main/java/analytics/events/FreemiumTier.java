/*
 * Singleton LabeledItem whose getLabel returns the lower-case freemium and whose toString returns
 * Freemium.
 */
package analytics.events;

/** User detected as freemium customer */
public final class FreemiumTier implements LabeledItem {
    public static final FreemiumTier INSTANCE = new FreemiumTier();
    @Override
    public final String getLabel() {
        return "freemium";
    }
    @Override
    public final String toString() {
        return "Freemium";
    }
    @Override
    public final int hashCode() {
        return -1518643293;
    }
    @Override
    public final boolean equals(Object other) {
        // Any FreemiumTier, including ones made through the default constructor, equals INSTANCE,
        // which matches the fixed hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof FreemiumTier)) {
            return false;
        }
        return true;
    }
}
