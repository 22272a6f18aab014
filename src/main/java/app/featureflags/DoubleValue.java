/*
 * An immutable double config value that compares through Double.compare, which keeps equals and
 * hashCode consistent.
 */
package app.featureflags;

public final class DoubleValue implements ConfigValue {
    public final double value;

    public DoubleValue(double d) {
        this.value = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleValue)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.value, ((DoubleValue) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "DoubleValue(value=" + this.value + ")";
    }
}
