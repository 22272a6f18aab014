/*
 * Continuation object that lets MappingFlowCollector.emit resume after it suspends.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappingCollectorContinuation extends ContinuationImpl {
    public Object result;
    public final app.chat.stream.MappingFlowCollector this0;
    public int label;

    public MappingCollectorContinuation(app.chat.stream.MappingFlowCollector collector, Continuation completion) {
        super(completion);
        this.this0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed result, sets the sign bit of label, and calls emit again with a null
        // value and itself as the continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this0.emit(null, this);
    }
}
