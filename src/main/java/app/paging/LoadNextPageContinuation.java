/*
 * Continuation object that lets PagerLoader.loadNextPage resume after it suspends.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadNextPageContinuation extends ContinuationImpl {
    public Object result;
    public final PagerLoader this0;
    public int label;

    public LoadNextPageContinuation(PagerLoader loader, Continuation completion) {
        super(completion);
        this.this0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed result, sets the sign bit of label, and calls loadNextPage again with
        // itself as the continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this0.loadNextPage(this);
    }
}
