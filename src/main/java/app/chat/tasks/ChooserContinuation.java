/*
 * Resumable state for MediaPicker.launchRequestPermissions, with slots for an intent, a permission
 * array and two untyped values.
 */
package app.chat.tasks;

import android.content.Intent;

public final class ChooserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object first;
    public Object result;
    public Intent intent;
    public int label;
    public final MediaPicker owner;
    public String[] permissions;
    public Object second;

    public ChooserContinuation(MediaPicker owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE has only the sign bit set, so OR-ing it keeps the low bits of label
        // intact before the owner's method is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return MediaPicker.launchRequestPermissions(this.owner, null, this);
    }
}
