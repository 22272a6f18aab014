/*
 * A logger tagged "skip" and shared as SKIP. Equality depends only on the class, so any two
 * instances are equal, and the hash code is a fixed constant to match.
 */
package analytics.events;

public final class ClarifyingQuestionsSkipClicked2 extends AbstractLogger {
    public static final ClarifyingQuestionsSkipClicked2 SKIP = new ClarifyingQuestionsSkipClicked2("skip");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClarifyingQuestionsSkipClicked2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1732379183;
    }

    @Override
    public final String toString() {
        // Returns a fixed label, not the tag.
        return "ClarifyingQuestionsSkipClicked";
    }

    public ClarifyingQuestionsSkipClicked2(String str) {
        super(str);
    }
}
