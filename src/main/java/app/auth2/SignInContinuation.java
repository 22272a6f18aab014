/*
 * Resumption frame for AuthProvider.signIn; invokeSuspend saves the result, flags label and calls
 * signIn with this object as its sole argument.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final AuthProvider owner;

    public SignInContinuation(AuthProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // label 0 becomes Integer.MIN_VALUE after the or.
        this.label |= Integer.MIN_VALUE;
        return this.owner.signIn(this);
    }
}
