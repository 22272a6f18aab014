/*
 * Resumption frame for AuthProvider.initTokens, which re-enters initTokens with false and this
 * object once resumed.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitTokenContinuation extends ContinuationImpl {
    public AuthProvider provider;
    public DescopeFlowWrapper wrapper;
    public Object result;
    public int label;
    public final AuthProvider owner;

    public InitTokenContinuation(AuthProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit makes label negative and marks the frame as resumed; for example, 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initTokens(false, this);
    }
}
