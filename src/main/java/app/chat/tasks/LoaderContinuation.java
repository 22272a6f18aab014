/*
 * Resumable state for MediaPicker.pickFiles with one PickFilesRequest slot; on resume it re-enters
 * pickFiles with null, false and itself after setting label's sign bit.
 */
package app.chat.tasks;

public final class LoaderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MediaPicker owner;
    public PickFilesRequest step;

    public LoaderContinuation(MediaPicker owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pickFiles(null, false, this);
    }
}
