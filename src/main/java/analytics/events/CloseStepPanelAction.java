/*
 * A stateless singleton workflow action that builds the CloseStepPanel analytics event for the
 * NestedWorkflow screen through AnalyticsEventBuilder. Because it holds no fields, equality
 * depends only on the class and the hash code is a constant.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

public final class CloseStepPanelAction implements WorkflowAction {

    /**
     * A single shared instance is enough because execute reads no state from the object.
     */
    public static final CloseStepPanelAction INSTANCE = new CloseStepPanelAction();

    /**
     * Only the category, screen and call state are given values.
     */
    @Override
    public final Object execute(Continuation<? super EventDTO> callState) {
        // The continuation is handed straight to the builder, so whatever that call returns, an
        // event or a suspension signal, is returned unchanged.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.CloseStepPanel, null, AnalyticsScreen.NestedWorkflow, null, null, null, null, null, null, null, null, null, null, null, null, null, callState);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseStepPanelAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1145160267;
    }

    @Override
    public final String toString() {
        // The label drops the word Action and matches the event category name.
        return "CloseStepPanel";
    }
}
