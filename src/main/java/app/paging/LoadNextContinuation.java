/*
 * Continuation object used to resume PagingCache.loadNext; its L$, I$ and PageEntry fields are
 * public slots that the call can fill.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadNextContinuation extends ContinuationImpl {
    public PagingCache L$0;
    public Object L$1;
    public PageEntry L$2;
    public PageEntry L$3;
    public int I$0;
    public Object result;
    public final PagingCache this0;
    public int label;

    public LoadNextContinuation(PagingCache cache, Continuation completion) {
        super(completion);
        this.this0 = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result, sets the sign bit of label, and calls loadNext again with itself,
        // passing 0 as the page.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this0.loadNext(0, this);
    }
}
