/*
 * Mutable integer counter with value-based equality. Two wrappers are equal when their counts
 * match, and reset puts the count back to zero.
 */
package app.chat;

import text.ComposeErrorsKt;

public final class ConsecutiveEOLWrapper {
    /**
     * Public and writable, and equals and hashCode both read it, so changing it while the object
     * sits in a hashed collection breaks lookup there.
     */
    public int count;

    public final int getCount() {
        return this.count;
    }

    public final void reset() {
        this.count = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsecutiveEOLWrapper)) {
            return false;
        }
        return this.count == ((ConsecutiveEOLWrapper) other).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return ComposeErrorsKt.appendField(new StringBuilder("ConsecutiveEOLWrapper(count="), this.count, ")");
    }
}
