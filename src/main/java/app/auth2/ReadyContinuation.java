/*
 * Resumption frame for DescopeFlowWrapper.refreshSession; the resumed value goes to result2, not
 * result, before refreshSession is re-entered with this object.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadyContinuation extends ContinuationImpl {
    public Object result;
    public Object result2;
    public int label;
    public final DescopeFlowWrapper owner;

    public ReadyContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result2 = object;
        // The sign bit flags resumption; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshSession(this);
    }
}
