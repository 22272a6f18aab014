/*
 * Resumption frame for DescopeFlowWrapper.verifyEmailAddress, which it calls again with this
 * object after storing the resumed result.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public String token;
    public Object result;
    public int label;
    public final DescopeFlowWrapper owner;

    public LoginContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit marks a resumed call; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyEmailAddress(null, this);
    }
}
