/*
 * Keeps the state of a suspended ResourceFormatter.formatList call: the List in L$0, the resumed
 * result and the label. On resume it flags label's sign bit and calls formatList again, passing
 * itself.
 */
package app.resources;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ResourceFormatter.formatList.
public final class ListFormatContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResourceFormatter.formatList(null, null, this);
    }

    public ListFormatContinuation(Continuation continuation) {
        super(continuation);
    }
}
