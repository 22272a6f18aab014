package analytics.events;

import environment.EventEnvironment;

//Analytics event when user clicks not now
public final class PushPrimerNotNowModalEvent implements WorkflowAction {
    public static final PushPrimerNotNowModalEvent INSTANCE = new PushPrimerNotNowModalEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Click carrying PushPrimerNotNowEvent.notNow on the PushPrimer screen; the supplied
        // second argument makes the mask 262136.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.Click, PushPrimerNotNowEvent.notNow, EventScreen.PushPrimer, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262136);
    }
    @Override
    public final String toString() {
        return "PushPrimerNotNow";
    }
    @Override
    public final int hashCode() {
        return 410603259;
    }
    @Override
    public final boolean equals(Object other) {
        // All instances are equal, consistent with the constant hash.
        if (this == other) {
            return true;
        } else if (!(other instanceof PushPrimerNotNowModalEvent)) {
            return false;
        }
        return true;
    }
}
