/*
 * Resumption frame for AuthProvider.initProvider; invokeSuspend saves the resumed result and then
 * re-enters initProvider with this object.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderInitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthProvider owner;

    public ProviderInitContinuation(AuthProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // label 0 becomes Integer.MIN_VALUE, which flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initProvider(null, this);
    }
}
