package app.ui.bringintoview;

import b8.c_2;

import geometry.ExecutionState;

/**
 * Keeps the state of a suspended requestBringIntoView call on owner between resumptions.
 */
public final class SuspendContinuation extends c_2 {
    public final ClearCallback owner;
    public ExecutionState rect;
    public int labelBits;
    public Object result;
    public Object[] savedStates;
    public int savedInt;
    public int savedLabel;

    public SuspendContinuation(ClearCallback owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.labelBits |= 0x80000000;
        // The null argument relies on the callee taking its state from this continuation once the
        // flag is set.
        return this.owner.requestBringIntoView(null, this);
    }
}
