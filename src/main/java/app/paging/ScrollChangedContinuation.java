/*
 * Continuation object that lets PagerStateCollector.onScrollChanged resume after it suspends.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollChangedContinuation extends ContinuationImpl {
    public PagerStateCollector L$1;
    public Object L$2;
    public Object result;
    public final PagerStateCollector this0;
    public int label;

    public ScrollChangedContinuation(PagerStateCollector collector, Continuation completion) {
        super(completion);
        this.this0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed result, sets the sign bit of label, and calls onScrollChanged again
        // with a null argument and itself.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this0.onScrollChanged(null, this);
    }
}
