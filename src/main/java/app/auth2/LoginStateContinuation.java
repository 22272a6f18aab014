/*
 * Resumption frame for AuthProvider.loginState that carries a Session slot beside result and label
 * and re-enters loginState with this object.
 */
package app.auth2;

import auth.Session;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginStateContinuation extends ContinuationImpl {
    public Session session;
    public Object result;
    public int label;
    public final AuthProvider owner;

    public LoginStateContinuation(AuthProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set, and the low state bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginState(null, this);
    }
}
