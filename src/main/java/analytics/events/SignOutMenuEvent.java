/*
 * Produces the analytics record for signing out from Settings. It passes the SignOutEvent
 * singleton as the action, with a non-app click category and the Settings screen, to the shared
 * builder.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

/**
 * Tracks when sign out is selected in Settings.
 */
public final class SignOutMenuEvent implements WorkflowAction {
    /**
     * Stateless, so a single shared instance suffices.
     */
    public static final SignOutMenuEvent INSTANCE = new SignOutMenuEvent();

    @Override
    public Object execute(Continuation<? super EventDTO> callState) {
        // The action slot carries SignOutEvent.INSTANCE, linking this record to the "sign_out"
        // name.
        return AnalyticsEventBuilder.buildEventWithDefaults(
            EventCategory.UserClickInNonApp,
            SignOutEvent.INSTANCE,
            AnalyticsScreen.Settings,
            null, null, null, null, null, null, null, null, null, null, null, null, null, callState);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignOutMenuEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -935490586;
    }

    @Override
    public String toString() {
        // Returns the same text as SignOutEvent.toString, so the class must be checked to tell the
        // two apart in output.
        return "SignOut";
    }
}
