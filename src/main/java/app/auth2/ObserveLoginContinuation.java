/*
 * Resumption frame for AuthProvider.observeLogin; invokeSuspend records the resumed value and
 * calls observeLogin with this object as its only argument.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveLoginContinuation extends ContinuationImpl {
    public AuthProvider provider;
    public Object result;
    public int label;
    public final AuthProvider owner;

    public ObserveLoginContinuation(AuthProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Example: label 1 turns into -2147483647, flagging resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeLogin(this);
    }
}
