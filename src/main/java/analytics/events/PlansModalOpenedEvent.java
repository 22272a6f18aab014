package analytics.events;

import environment.EventEnvironment;

//Analytics event when plans modal is opened
public final class PlansModalOpenedEvent implements WorkflowAction {
    public static final PlansModalOpenedEvent INSTANCE = new PlansModalOpenedEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Render event on the PlansModal screen with no second argument; mask 262138 keeps the
        // value-2 bit set for it.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.RenderOfYDCComponent, null, EventScreen.PlansModal, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262138);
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
        // All instances are equal, which the constant hashCode agrees with.
        if (this == other) {
            return true;
        } else if (!(other instanceof PlansModalOpenedEvent)) {
            return false;
        }
        return true;
    }
}
