/*
 * Continuation object that lets PageSizeChangeFilter.emit resume after it suspends.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageSizeFilterContinuation extends ContinuationImpl {
    public Object result;
    public final PageSizeChangeFilter this0;
    public int label;

    public PageSizeFilterContinuation(PageSizeChangeFilter filter, Continuation completion) {
        super(completion);
        this.this0 = filter;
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
