/*
 * Analytics event whose constant negativeReview carries the name negative_review up to the
 * AbstractLogger superclass.
 */
package analytics.events;

/** Triggered to leave negative review */
public final class NegativeReviewEvent extends AbstractLogger {
    public static final NegativeReviewEvent negativeReview = new NegativeReviewEvent("negative_review");
    @Override
    public final String toString() {
        return "NegativeReview";
    }
    @Override
    public final int hashCode() {
        return -1947739837;
    }
    @Override
    public final boolean equals(Object other) {
        // Every NegativeReviewEvent compares equal to every other, whatever name it was built
        // with, in line with the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof NegativeReviewEvent)) return false;
        return true;
    }
    public NegativeReviewEvent(String name) {
        super(name);
    }
}
