/*
 * Singleton WorkflowAction whose execute asks AnalyticsEventBuilder.buildEventWithDefaults for the
 * event and returns its result unchanged.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

//Analytics event when plans modal is opened
public final class PlansModalOpenedEvent implements WorkflowAction {
    public static final PlansModalOpenedEvent INSTANCE = new PlansModalOpenedEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Uses category RenderOfYDCComponent, as OnboardingDisplayedEvent does, but with screen
        // PlansModal. There is no named event, every optional argument is null, and env is passed
        // as the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.RenderOfYDCComponent, null, AnalyticsScreen.PlansModal, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        return "PlansModalOpened";
    }
    @Override
    public final int hashCode() {
        return -711225161;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlansModalOpenedEvent)) {
            return false;
        }
        return true;
    }
}
