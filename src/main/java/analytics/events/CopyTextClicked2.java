/*
 * A logger tagged "copy_text" and shared as COPY_TEXT. Any instance equals any other, so the hash
 * code is a fixed constant; toString gives a fixed label, not the tag.
 */
package analytics.events;

public final class CopyTextClicked2 extends AbstractLogger {
    public static final CopyTextClicked2 COPY_TEXT = new CopyTextClicked2("copy_text");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyTextClicked2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -984917777;
    }

    @Override
    public final String toString() {
        return "CopyTextClicked";
    }

    public CopyTextClicked2(String str) {
        super(str);
    }
}
