/*
 * Produces the analytics record for the up-front sign-in modal being skipped. It pairs a non-app
 * click category with CloseClicked.CLOSE and the SignInModal screen, and leaves the remaining
 * fields null.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

/**
 * Tracks when the up-front sign-in modal is skipped.
 */
public final class SignInUpfrontSkippedEvent implements WorkflowAction {
    /**
     * A stateless singleton shared by every caller.
     */
    public static final SignInUpfrontSkippedEvent INSTANCE = new SignInUpfrontSkippedEvent();

    @Override
    public Object execute(Continuation<? super EventDTO> callState) {
        // Unlike SignInDisplayedEvent, an action object is attached here: CloseClicked.CLOSE,
        // placed in the second slot.
        return AnalyticsEventBuilder.buildEventWithDefaults(
            EventCategory.UserClickInNonApp,
            CloseClicked.CLOSE,
            AnalyticsScreen.SignInModal,
            null, null, null, null, null, null, null, null, null, null, null, null, null, callState);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignInUpfrontSkippedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash that matches the type-only equals.
        return -758424113;
    }

    @Override
    public String toString() {
        return "SignInUpfrontSkipped";
    }
}
