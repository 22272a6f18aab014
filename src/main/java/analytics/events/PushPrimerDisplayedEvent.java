/*
 * Singleton WorkflowAction whose execute delegates to AnalyticsEventBuilder.buildEventWithDefaults
 * and returns its result unchanged.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

//Analytics event when push primer is displayed
public final class PushPrimerDisplayedEvent implements WorkflowAction {
    public static final PushPrimerDisplayedEvent INSTANCE = new PushPrimerDisplayedEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Category RenderOfYDCComponent, no named event, screen PushPrimer; all other optional
        // arguments are null and env is passed on as the continuation. This matches the rendering
        // events for Onboarding and PlansModal except for the screen.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.RenderOfYDCComponent, null, AnalyticsScreen.PushPrimer, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        return "PushPrimerDisplayed";
    }
    @Override
    public final int hashCode() {
        return -674841111;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PushPrimerDisplayedEvent)) {
            return false;
        }
        return true;
    }
}
