package analytics.events;

import environment.EventEnvironment;

//Analytics event when push notifications are allowed
public final class PushPrimerAllowNotificationsEvent implements WorkflowAction {
    public static final PushPrimerAllowNotificationsEvent INSTANCE = new PushPrimerAllowNotificationsEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Click carrying PushPrimerAllowEvent.allow on the PushPrimer screen; because that second
        // argument is given, the mask is 262136.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.Click, PushPrimerAllowEvent.allow, EventScreen.PushPrimer, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262136);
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
        // All instances are equal, matching the fixed hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof PushPrimerAllowNotificationsEvent)) {
            return false;
        }
        return true;
    }
}
