/*
 * Resumable state for MediaPicker.requestPermissions with one RequestPermissions slot; on resume
 * it records the value, sets label's sign bit and re-enters requestPermissions.
 */
package app.chat.tasks;

public final class ProviderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MediaPicker owner;
    public RequestPermissions step;

    public ProviderContinuation(MediaPicker owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestPermissions(null, this);
    }
}
