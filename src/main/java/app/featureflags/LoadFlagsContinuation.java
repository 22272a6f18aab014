/*
 * Holds the suspended state of awaitReady on a FeatureFlagManager and resumes awaitReady when the
 * coroutine continues.
 */
package app.featureflags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFlagsContinuation extends ContinuationImpl {
    public FeatureFlagManager cursor;
    public Object result;
    public int suspendState;
    public final FeatureFlagManager owner;

    public LoadFlagsContinuation(FeatureFlagManager featureFlagManager, ContinuationImpl completion) {
        super(completion);
        this.owner = featureFlagManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the stored state in the lower bits, for example 3 becomes
        // 0x80000003.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.awaitReady(this);
    }
}
