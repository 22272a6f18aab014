/*
 * Continuation object used to resume PagingCache.loadInitial; its L$ and I$ fields are public
 * slots that the call can use to keep values between suspensions.
 */
package app.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadInitialContinuation extends ContinuationImpl {
    public PagingCache L$0;
    public List L$1;
    public Object L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public final PagingCache this0;
    public int label;

    public LoadInitialContinuation(PagingCache cache, Continuation completion) {
        super(completion);
        this.this0 = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result, sets the sign bit of label and calls loadInitial again with itself,
        // passing 0 as the int argument.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this0.loadInitial(0, this);
    }
}
