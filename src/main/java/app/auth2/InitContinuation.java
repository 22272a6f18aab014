/*
 * Resumption frame for DescopeFlowWrapper.handleRedirectUri; on resume it stores the outcome,
 * flags label and calls handleRedirectUri again with this object.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DescopeFlowWrapper owner;

    public InitContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the top bit changes, so the saved state number survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleRedirectUri(null, this);
    }
}
