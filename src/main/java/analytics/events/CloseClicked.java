/*
 * A logger tagged "close" and shared as CLOSE. Any instance equals any other, with a constant hash
 * code; toString gives "Close", not the tag.
 */
package analytics.events;

public final class CloseClicked extends AbstractLogger {
    public static final CloseClicked CLOSE = new CloseClicked("close");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1755791390;
    }

    @Override
    public final String toString() {
        return "Close";
    }

    public CloseClicked(String str) {
        super(str);
    }
}
