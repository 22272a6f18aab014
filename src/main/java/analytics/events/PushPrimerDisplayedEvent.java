package analytics.events;

import environment.EventEnvironment;

//Analytics event when push primer is displayed
public final class PushPrimerDisplayedEvent implements WorkflowAction {
    public static final PushPrimerDisplayedEvent INSTANCE = new PushPrimerDisplayedEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Render event on the PushPrimer screen with a null second argument; 262138 keeps the
        // value-2 bit set for it.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.RenderOfYDCComponent, null, EventScreen.PushPrimer, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262138);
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
        // All instances are equal, consistent with the constant hash.
        if (this == other) {
            return true;
        } else if (!(other instanceof PushPrimerDisplayedEvent)) {
            return false;
        }
        return true;
    }
}
