/*
 * Analytics event exposed as getStarted with the name get_started; OnboardingGetStartedEvent
 * passes this constant to AnalyticsEventBuilder as its named event.
 */
package analytics.events;

/** Triggered when user starts the process of onboarding */
public final class GetStartedEvent extends AbstractLogger {
    public static final GetStartedEvent getStarted = new GetStartedEvent("get_started");
    @Override
    public final String toString() {
        return "GetStarted";
    }
    @Override
    public final int hashCode() {
        return -67617631;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality ignores the name and checks only the class, matching the constant hashCode.
        if (this == other) return true;
        if (!(other instanceof GetStartedEvent)) return false;
        return true;
    }
    public GetStartedEvent(String name) {
        super(name);
    }
}
