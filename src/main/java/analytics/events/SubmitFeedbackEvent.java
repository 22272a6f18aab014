/*
 * Analytics event for submitting feedback, named "submit_feedback". Its equality depends on class
 * alone.
 */
package analytics.events;

public final class SubmitFeedbackEvent extends AbstractLogger {
    public static final SubmitFeedbackEvent INSTANCE = new SubmitFeedbackEvent("submit_feedback");


    public SubmitFeedbackEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A differently named instance still equals INSTANCE.
        if (!(other instanceof SubmitFeedbackEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with the type-only equals.
        return 932355347;
    }

    @Override
    public String toString() {
        return "SubmitFeedback";
    }
}
