/*
 * Holds the suspended state of an AnalyticsEventBuilder.buildEvent call. On resume it stores the
 * incoming result, flags itself through label, and calls buildEvent again with itself as the last
 * argument.
 */
package analytics.events;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseStepPanelContinuation extends ContinuationImpl {

    /**
     * The builder whose buildEvent is re-entered on every resume.
     */
    public final AnalyticsEventBuilder owner;
    public String workflowName;
    public String stepName;
    public String panelName;
    public Object result;
    public int label;

    public CloseStepPanelContinuation(AnalyticsEventBuilder analyticsEventBuilder, Continuation continuation) {
        super(continuation);
        this.owner = analyticsEventBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null because the re-entered call works from this continuation
        // rather than from its parameters.
        return this.owner.buildEvent(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }

}
