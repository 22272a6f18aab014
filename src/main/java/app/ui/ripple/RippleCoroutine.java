/*
 * Continuation that LogMessage.process drives: invokeSuspend keeps the resumed value in result,
 * sets the top bit of label, and calls process again with itself.
 */
package app.ui.ripple;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RippleCoroutine extends ContinuationImpl {
    public final LogMessage owner;
    public Object result;
    public LogMessage savedOwner;
    public int label;

    public RippleCoroutine(LogMessage gradientLogMsg, ContinuationImpl continuation) {
        super(continuation);
        this.owner = gradientLogMsg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
