/*
 * Singleton WorkflowAction whose execute hands AnalyticsEventBuilder.buildEventWithDefaults the
 * OpenLink category and the NestedWorkflow screen, then returns the builder's result directly.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

/** Analytics event when links are opened */
public final class OpenLinkEvent implements WorkflowAction {
    public static final OpenLinkEvent INSTANCE = new OpenLinkEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // No named event is given (null), and every optional argument after the screen is null, so
        // only category and screen distinguish this event; env is the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.OpenLink, null, AnalyticsScreen.NestedWorkflow, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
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
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenLinkEvent)) {
            return false;
        }
        return true;
    }
}
