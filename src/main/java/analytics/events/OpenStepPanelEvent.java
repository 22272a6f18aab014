/*
 * Singleton WorkflowAction whose execute delegates to AnalyticsEventBuilder.buildEventWithDefaults
 * with category OpenStepPanel and screen NestedWorkflow, returning the builder's result.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

/** Analytics event when step panel is opened */
public final class OpenStepPanelEvent implements WorkflowAction {
    public static final OpenStepPanelEvent INSTANCE = new OpenStepPanelEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Shares the NestedWorkflow screen with OpenLinkEvent and differs from it only in
        // category. No named event and no optional arguments are set, and env is the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.OpenStepPanel, null, AnalyticsScreen.NestedWorkflow, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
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
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenStepPanelEvent)) {
            return false;
        }
        return true;
    }
}
