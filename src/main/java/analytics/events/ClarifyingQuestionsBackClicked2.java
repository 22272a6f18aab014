/*
 * A logger tagged "back" and shared as BACK. Equality depends only on the class, so any two
 * instances are equal, and the hash code is a fixed constant to match.
 */
package analytics.events;

public final class ClarifyingQuestionsBackClicked2 extends AbstractLogger {
    public static final ClarifyingQuestionsBackClicked2 BACK = new ClarifyingQuestionsBackClicked2("back");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClarifyingQuestionsBackClicked2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1448134295;
    }

    @Override
    public final String toString() {
        // Returns a fixed label, not the tag.
        return "ClarifyingQuestionsBackClicked";
    }

    public ClarifyingQuestionsBackClicked2(String str) {
        super(str);
    }
}
