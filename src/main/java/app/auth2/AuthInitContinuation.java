/*
 * Resumption frame for AuthProvider.init: invokeSuspend records the result, marks label and calls
 * init again with this same object.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthInitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthProvider owner;

    public AuthInitContinuation(AuthProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Example: label 1 becomes 1 | 0x80000000, that is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.init(null, this);
    }
}
