package analytics.events;

import environment.EventEnvironment;

/** Analytics event when step panel is opened */
public final class OpenStepPanelEvent implements WorkflowAction {
    public static final OpenStepPanelEvent INSTANCE = new OpenStepPanelEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // OpenStepPanel on the NestedWorkflow screen; the null second argument is why the mask is
        // 262138, not 262136.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.OpenStepPanel, null, EventScreen.NestedWorkflow, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262138);
    }
    @Override
    public final String toString() {
        return "OpenStepPanel";
    }
    @Override
    public final int hashCode() {
        return 1424982851;
    }
    @Override
    public final boolean equals(Object other) {
        // All instances are equal, matching the fixed hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenStepPanelEvent)) {
            return false;
        }
        return true;
    }
}
