/*
 * Holds the saved state of RepositoryHelper.load while it is suspended, and sends control back
 * into load when the coroutine resumes.
 */
package app.chat.util;

import app.requests.PendingRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryLoadContinuation extends ContinuationImpl {
    /**
     * Saved across a suspension so load can pick up where it stopped.
     */
    public RepositoryHelper cursor;
    public PendingRequest request;
    public Object result;
    public int suspendState;
    public final RepositoryHelper owner;

    public RepositoryLoadContinuation(RepositoryHelper repositoryHelper, ContinuationImpl completion) {
        super(completion);
        this.owner = repositoryHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps the lower bits, so a saved state of 1 becomes 0x80000001.
        this.suspendState |= Integer.MIN_VALUE;
        // Re-enters load with this object as its continuation; the other argument is null here.
        return RepositoryHelper.load(this.owner, null, this);
    }
}
