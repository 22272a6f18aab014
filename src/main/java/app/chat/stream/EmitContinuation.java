/*
 * Holds the suspended state of a MappingFlowCollector.emit call. On resume it stores the incoming
 * value, flags itself through label, and calls emit again with itself so the call can continue.
 */
package app.chat.stream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final MappingFlowCollector owner;
    public Object value;
    public int label;

    public EmitContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The value argument is null because the resumed call works from this continuation.
        return this.owner.emit(null, this);
    }

}
