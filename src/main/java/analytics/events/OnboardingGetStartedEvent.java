/*
 * Singleton WorkflowAction building a click event for the Onboarding screen. Its execute method
 * forwards to AnalyticsEventBuilder.buildEventWithDefaults and returns whatever that returns.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

//Analytics event when get started button is pressed
public final class OnboardingGetStartedEvent implements WorkflowAction {
    public static final OnboardingGetStartedEvent INSTANCE = new OnboardingGetStartedEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Category UserClickInNonApp, named event GetStartedEvent.getStarted, screen Onboarding;
        // all other optional arguments are null, and env goes last as the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, GetStartedEvent.getStarted, AnalyticsScreen.Onboarding, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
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
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardingGetStartedEvent)) {
            return false;
        }
        return true;
    }
}
