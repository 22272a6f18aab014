package app.chat.tasks;

import android.content.Intent;

public final class IntentHandlerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public MediaPicker helper;
    public int label;
    public final MediaPicker owner;
    public Intent intent;

    public IntentHandlerContinuation(MediaPicker owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters the owner's launchPickFiles (internal, so its
        // JVM name carries the module name) with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.launchPickFiles$chat(null, this);
    }
}
