/*
 * Continuation object that lets PagerLoader.loadInitialPage resume after it suspends.
 */
package app.paging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadInitialPageContinuation extends ContinuationImpl {
    public Object result;
    public final PagerLoader this0;
    public int label;

    public LoadInitialPageContinuation(PagerLoader loader, ContinuationImpl completion) {
        super(completion);
        this.this0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed result, sets the sign bit of label, and calls loadInitialPage again
        // with itself as the continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this0.loadInitialPage(this);
    }
}
