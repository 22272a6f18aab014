/*
 * On resume it records the result, sets the label's high bit, and calls CallState.emit again with
 * null for the value and itself as the continuation. The emitted field is carried in the frame
 * across the suspension.
 */
package stream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

// Continuation for CallState.emit
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector emitted;
    public final CallState emitter;

    public EmitContinuation(CallState emitter, Continuation completion) {
        super(completion);

        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        return this.emitter.emit(null, this);
    }
}
