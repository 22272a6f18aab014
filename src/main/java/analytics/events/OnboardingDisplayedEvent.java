/*
 * Singleton WorkflowAction that builds an analytics event with category RenderOfYDCComponent for
 * the Onboarding screen. Its execute method delegates to
 * AnalyticsEventBuilder.buildEventWithDefaults and returns that result as is.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

/** Analytics event when onboarding components are displayed */
public final class OnboardingDisplayedEvent implements WorkflowAction {
    public static final OnboardingDisplayedEvent INSTANCE = new OnboardingDisplayedEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // No named event is given (null). Every remaining optional argument is null, and env is
        // passed on as the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.RenderOfYDCComponent, null, AnalyticsScreen.Onboarding, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        return "OnboardingDisplayed";
    }
    @Override
    public final int hashCode() {
        return 1727218971;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardingDisplayedEvent)) {
            return false;
        }
        return true;
    }
}
