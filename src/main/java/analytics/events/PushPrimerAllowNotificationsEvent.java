/*
 * Singleton WorkflowAction whose execute delegates to AnalyticsEventBuilder.buildEventWithDefaults
 * for a Click on the PushPrimer screen and returns the builder's result unchanged.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

//Analytics event when push notifications are allowed
public final class PushPrimerAllowNotificationsEvent implements WorkflowAction {
    public static final PushPrimerAllowNotificationsEvent INSTANCE = new PushPrimerAllowNotificationsEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Named event PushPrimerAllowEvent.allow. The other optional arguments are null and env is
        // the continuation, so this event differs from PushPrimerNotNowModalEvent only in its
        // named event.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.Click, PushPrimerAllowEvent.allow, AnalyticsScreen.PushPrimer, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        return "PushPrimerAllowNotifications";
    }
    @Override
    public final int hashCode() {
        return 943417367;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PushPrimerAllowNotificationsEvent)) {
            return false;
        }
        return true;
    }
}
