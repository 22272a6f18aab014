/*
 * An immutable boolean config value that compares by its value, so two instances holding the same
 * flag are equal and have the same hash.
 */
package app.featureflags;

public final class BooleanValue implements ConfigValue {
    public final boolean value;

    public BooleanValue(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        // Compares only the wrapped boolean, so new BooleanValue(true) equals any other instance
        // holding true.
        return this.value == ((BooleanValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "BooleanValue(value=" + this.value + ")";
    }
}
