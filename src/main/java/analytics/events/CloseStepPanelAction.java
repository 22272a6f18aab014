package analytics.events;

/**
 * The action holds no state, so one INSTANCE serves every call, and equality depends on type
 * alone.
 */
public final class CloseStepPanelAction implements WorkflowAction {

    public static final CloseStepPanelAction INSTANCE = new CloseStepPanelAction();

    /**
     * Only the category, screen and call state are given values. If another argument gets a value,
     * the mask must change to match.
     */
    @Override
    public final Object execute(call.CallState callState) {
        // The last argument is the bit mask of parameters left at their defaults
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.CloseStepPanel, null, AnalyticsScreen.NestedWorkflow, null, null, null, null, null, null, null, null, null, null, null, null, null, callState, 262138);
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
        return "CloseStepPanel";
    }
}
