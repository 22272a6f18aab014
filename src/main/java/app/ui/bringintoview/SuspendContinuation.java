/*
 * Continuation frame for a suspending bring-into-view request. It keeps the rectangle, label and
 * saved values across suspension points. When resumed, it records the result and re-enters the
 * owner's request method, passing itself as the continuation.
 */
package app.ui.bringintoview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import geometry.ExecutionState;

public final class SuspendContinuation extends ContinuationImpl {
    public final ClearCallback owner;
    public ExecutionState rect;
    public int labelBits;
    public Object result;
    public Object[] savedStates;
    public int savedInt;
    public int savedLabel;

    public SuspendContinuation(ClearCallback owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.labelBits |= 0x80000000;
        return this.owner.requestBringIntoView(null, this);
    }
}
