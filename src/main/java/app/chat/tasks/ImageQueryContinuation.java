/*
 * Resumable state for AndroidSystemApis.saveFile, keeping an ImageSharer in pending; on resume it
 * records the value, sets label's sign bit and calls saveFile again with only itself.
 */
package app.chat.tasks;

import files.ImageSharer;

public final class ImageQueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AndroidSystemApis owner;
    public ImageSharer pending;

    public ImageQueryContinuation(AndroidSystemApis owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveFile(null, null, null, this);
    }
}
