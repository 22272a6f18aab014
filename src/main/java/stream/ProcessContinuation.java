/*
 * On resume it stores the result, sets the label's high bit, and calls h9.d_2.m with four nulls
 * and itself as the continuation.
 */
package stream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.n_2;

// Continuation holding the channel and type state across suspension
public final class ProcessContinuation extends ContinuationImpl {
    public N7.a_2 context;
    public n_2 channel;
    public Object result;
    public int label;

    public ProcessContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        return h9.d_2.m(null, null, null, null, this);
    }
}
