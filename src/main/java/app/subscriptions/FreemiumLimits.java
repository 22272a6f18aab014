/*
 * Serializable pair of used and maximum call counts with value-based equality, hashing and a
 * readable toString.
 */
package app.subscriptions;

@kotlinx.serialization.Serializable
public final class FreemiumLimits {
    public static final UsageLimitsCompanion Companion = new UsageLimitsCompanion();
    public final int maxCalls;
    public final int usedCalls;

    // Bits of i mark which fields are present; absent ones take their defaults.
    public FreemiumLimits(int i, int i2, int i3) {
        // For example, i = 2, i2 = 5, i3 = 10 gives usedCalls 0 and maxCalls 10. Here bit 1 is
        // clear, so i2 is ignored.
        if ((i & 1) == 0) {
            this.usedCalls = 0;
        } else {
            this.usedCalls = i2;
        }
        if ((i & 2) == 0) {
            // If the maximum is missing, it defaults to -1, not 0.
            this.maxCalls = -1;
        } else {
            this.maxCalls = i3;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreemiumLimits)) {
            return false;
        }
        FreemiumLimits freemiumLimits = (FreemiumLimits) obj;
        return this.usedCalls == freemiumLimits.usedCalls && this.maxCalls == freemiumLimits.maxCalls;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is 31 * usedCalls + maxCalls. For
        // example, used 2 and max 10 hash to 72.
        return Integer.hashCode(this.maxCalls) + (Integer.hashCode(this.usedCalls) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FreemiumLimits(usedCalls=");
        sb.append(this.usedCalls);
        sb.append(", maxCalls=");
        return sb.append(this.maxCalls).append(")").toString();
    }
}
