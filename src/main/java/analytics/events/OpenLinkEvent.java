package analytics.events;

import environment.EventEnvironment;

/** Analytics event when links are opened */
public final class OpenLinkEvent implements WorkflowAction {
    public static final OpenLinkEvent INSTANCE = new OpenLinkEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // OpenLink on the NestedWorkflow screen with a null second argument, hence mask 262138
        // with the value-2 bit set.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.OpenLink, null, EventScreen.NestedWorkflow, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262138);
    }
    @Override
    public final String toString() {
        return "OpenLink";
    }
    @Override
    public final int hashCode() {
        return 248488047;
    }
    @Override
    public final boolean equals(Object other) {
        // All instances are equal, matching the constant hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenLinkEvent)) {
            return false;
        }
        return true;
    }
}
