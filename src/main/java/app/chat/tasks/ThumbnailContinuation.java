/*
 * Resumable state for MediaPicker.pickVisualMedia with one PickVisualMedia slot; on resume it sets
 * label's sign bit and re-enters with null, null, 0 and itself.
 */
package app.chat.tasks;

public final class ThumbnailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MediaPicker owner;
    public PickVisualMedia step;

    public ThumbnailContinuation(MediaPicker owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pickVisualMedia(null, null, 0, this);
    }
}
