/*
 * Resumption frame for AuthProvider.syncUser, which re-enters syncUser with null arguments and
 * this object after saving the resumed result.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncUserContinuation extends ContinuationImpl {
    public AuthProvider provider;
    public Object result;
    public int label;
    public final AuthProvider owner;

    public SyncUserContinuation(AuthProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks resumption; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncUser(null, null, this);
    }
}
