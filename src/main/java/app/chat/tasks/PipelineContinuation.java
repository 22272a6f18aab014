/*
 * Resumable state for the static AppUtils.runSuspendCatching, holding a Function1, an
 * InputRequest, a ChatRepository and two untyped slots; it has no owner, so resuming passes four
 * nulls and itself.
 */
package app.chat.tasks;

import repository.ChatRepository;

public final class PipelineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object first;
    public kotlin.jvm.functions.Function1 helper;
    public InputRequest input;
    public int label;
    public ChatRepository model;
    public Object result;
    public Object second;

    public PipelineContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.runSuspendCatching(null, null, null, null, this);
    }
}
