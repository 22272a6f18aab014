package analytics.events;

import environment.EventEnvironment;

/** Analytics event when onboarding components are displayed */
public final class OnboardingDisplayedEvent implements WorkflowAction {
    public static final OnboardingDisplayedEvent INSTANCE = new OnboardingDisplayedEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Render event on the Onboarding screen with a null second argument; 262138 keeps the
        // value-2 bit set for that unsupplied argument.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.RenderOfYDCComponent, null, EventScreen.Onboarding, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262138);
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
        // All instances are equal, matching the constant hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardingDisplayedEvent)) {
            return false;
        }
        return true;
    }
}
