package analytics.events;

import environment.EventEnvironment;

//Analytics event when get started button is pressed
public final class OnboardingGetStartedEvent implements WorkflowAction {
    public static final OnboardingGetStartedEvent INSTANCE = new OnboardingGetStartedEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Passes GetStartedEvent.getStarted as the second argument, so the mask is 262136, without
        // the value-2 bit that 262138 calls set.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.UserClickInNonApp, GetStartedEvent.getStarted, EventScreen.Onboarding, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262136);
    }
    @Override
    public final String toString() {
        return "OnboardingGetStarted";
    }
    @Override
    public final int hashCode() {
        return 2058369873;
    }
    @Override
    public final boolean equals(Object other) {
        // All instances are equal, which the fixed hashCode agrees with.
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardingGetStartedEvent)) {
            return false;
        }
        return true;
    }
}
