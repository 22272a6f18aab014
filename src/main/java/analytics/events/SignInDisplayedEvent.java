/*
 * Produces the analytics record for the sign-in modal being rendered. execute hands a render
 * category and the SignInModal screen to the shared builder, with no action object and every other
 * optional field left null.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

/**
 * Tracks when the sign-in modal is displayed.
 */
public final class SignInDisplayedEvent implements WorkflowAction {
    /**
     * The class is stateless, so one shared instance serves every caller.
     */
    public static final SignInDisplayedEvent INSTANCE = new SignInDisplayedEvent();

    @Override
    public Object execute(Continuation<? super EventDTO> callState) {
        // The null second argument means no action object is attached; category and screen alone
        // identify this event.
        return AnalyticsEventBuilder.buildEventWithDefaults(
            EventCategory.RenderOfYDCComponent,
            null,
            AnalyticsScreen.SignInModal,
            null, null, null, null, null, null, null, null, null, null, null, null, null, callState);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignInDisplayedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash, since there are no fields to compare.
        return -992883244;
    }

    @Override
    public String toString() {
        return "SignInDisplayed";
    }
}
