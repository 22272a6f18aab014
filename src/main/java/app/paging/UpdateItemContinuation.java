/*
 * Continuation object that lets PagerLoader.updateItem resume after it suspends; it has two L$
 * slots.
 */
package app.paging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateItemContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public final PagerLoader this0;
    public int label;

    public UpdateItemContinuation(PagerLoader loader, ContinuationImpl completion) {
        super(completion);
        this.this0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed result, sets the sign bit of label, and calls updateItem again with
        // two nulls and itself.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this0.updateItem(null, null, this);
    }
}
