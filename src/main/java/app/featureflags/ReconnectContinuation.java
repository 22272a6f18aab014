/*
 * Holds suspended state for reportIfEligible on a FeatureFlagManager and sends control back into
 * that method on resume.
 */
package app.featureflags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public FeatureFlagManager cursor;
    public Object result;
    public int suspendState;
    public final FeatureFlagManager owner;

    public ReconnectContinuation(FeatureFlagManager featureFlagManager, ContinuationImpl completion) {
        super(completion);
        this.owner = featureFlagManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the lower state bits and sets only the top bit, so 1 becomes 0x80000001.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.reportIfEligible(this);
    }
}
