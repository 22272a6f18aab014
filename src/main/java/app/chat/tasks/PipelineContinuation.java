package app.chat.tasks;

import app.chat.data.ChatRepository;
import app.chat.data.InputRequest;

public final class PipelineContinuation extends b8.c_2 {
    public Object first;
    public k8.k_2 helper;
    public InputRequest input;
    public int label;
    public ChatRepository model;
    public Object result;
    public Object second;

    public PipelineContinuation(Z7.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters AppUtils.runSuspendCatching with this object
        // as its only non-null argument.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.runSuspendCatching(null, null, null, null, this);
    }
}
