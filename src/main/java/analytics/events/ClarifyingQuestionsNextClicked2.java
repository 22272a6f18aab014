/*
 * A logger tagged "next" and shared as NEXT. Equality depends only on the class, so any two
 * instances are equal, and the hash code is a fixed constant to match.
 */
package analytics.events;

public final class ClarifyingQuestionsNextClicked2 extends AbstractLogger {
    public static final ClarifyingQuestionsNextClicked2 NEXT = new ClarifyingQuestionsNextClicked2("next");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClarifyingQuestionsNextClicked2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1175784925;
    }

    @Override
    public final String toString() {
        // Returns a fixed label, not the tag.
        return "ClarifyingQuestionsNextClicked";
    }

    public ClarifyingQuestionsNextClicked2(String str) {
        super(str);
    }
}
