package app.chat.tasks;

public final class ResultWrapContinuation extends b8.c_2 {
    public Object result;
    public int label;
    public final AndroidSystemApis owner;

    public ResultWrapContinuation(AndroidSystemApis owner, b8.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.writeBitmap(null, null, null, this);
        // The suspended marker passes through unwrapped; any other outcome from writeBitmap is
        // wrapped in a new X7.n_2.
        return outcome == a8.a_2.COROUTINE_SUSPENDED ? outcome : new X7.n_2(outcome);
    }
}
