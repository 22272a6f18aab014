/*
 * Resumption frame for SelectInstance.doSelect: on resume it stores the result, sets the label's
 * high bit, and calls doSelect again with itself.
 */
package select;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectContinuation extends ContinuationImpl {
    public final SelectInstance owner;
    public SelectInstance selectOwner;
    public Object result;
    public int label;

    public SelectContinuation(SelectInstance owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
         this.result = result;
         // The high bit marks this frame as resumed when doSelect receives it.
         this.label |= 0x80000000;

         return this.owner.doSelect(this);
    }
}
