/*
 * Holds the saved state of RepositoryHelper.sync across a suspension and resumes sync with it when
 * the coroutine continues.
 */
package app.chat.util;

import app.bridge2.ProxyHandler;
import app.session.Session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySyncContinuation extends ContinuationImpl {
    /**
     * Session and source are filled in before a suspension so that sync can use them again on
     * resume.
     */
    public Session session;
    public ProxyHandler source;
    public Object result;
    public int suspendState;
    public final RepositoryHelper owner;

    public RepositorySyncContinuation(RepositoryHelper repositoryHelper, ContinuationImpl completion) {
        super(completion);
        this.owner = repositoryHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without touching the lower bits, for example 2 becomes 0x80000002.
        this.suspendState |= Integer.MIN_VALUE;
        // Calls sync again with this continuation; all four other arguments are null on this path.
        return RepositoryHelper.sync(this.owner, null, null, null, null, this);
    }
}
