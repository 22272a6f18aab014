/*
 * Produces the analytics record for expanding or collapsing nested workflow steps. The stored flag
 * picks the category, and execute passes it with the NestedWorkflow screen and no action object to
 * the shared builder.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

public final class WorkflowExpandedAction implements WorkflowAction {
    /**
     * true means the steps were opened and false means they were closed; this alone decides the
     * logged category.
     */
    public final boolean expanded;

    public WorkflowExpandedAction(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public Object execute(Continuation<? super EventDTO> callState) {
        // Category chosen by the flag: expanded=true gives OpenWorkflowSteps and false gives
        // CloseWorkflowSteps, while the screen stays NestedWorkflow in both cases.
        return AnalyticsEventBuilder.buildEventWithDefaults(
            expanded ? EventCategory.OpenWorkflowSteps : EventCategory.CloseWorkflowSteps,
            null,
            AnalyticsScreen.NestedWorkflow,
            null, null, null, null, null, null, null, null, null, null, null, null, null, callState);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkflowExpandedAction)) return false;
        WorkflowExpandedAction that = (WorkflowExpandedAction) other;
        // Equal exactly when the flags match, so only two distinct values exist.
        return this.expanded == that.expanded;
    }

    @Override
    public int hashCode() {
        // Hashes the flag alone, agreeing with equals.
        return Boolean.hashCode(expanded);
    }

    @Override
    public String toString() {
        return "WorkflowExpanded(expanded=" + expanded + ")";
    }
}
