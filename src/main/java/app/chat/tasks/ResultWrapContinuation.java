package app.chat.tasks;

public final class ResultWrapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AndroidSystemApis owner;

    public ResultWrapContinuation(AndroidSystemApis owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.writeBitmap(null, null, null, this);
        // The suspended marker passes through unwrapped; any other outcome from writeBitmap is
        // wrapped in a new kotlin.Result.
        return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new kotlin.Result(outcome);
    }
}
