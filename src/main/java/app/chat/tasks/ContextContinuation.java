/*
 * Resumable state for AndroidSystemApis.shareImage, holding a Context, a MIME type, a name and an
 * untyped slot.
 */
package app.chat.tasks;

import android.content.Context;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public Object first;
    public String mimeType;
    public String name;
    public Object result;
    public int label;
    public final AndroidSystemApis owner;

    public ContextContinuation(AndroidSystemApis owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without touching label's low bits; shareImage then gets null
        // arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.shareImage(null, null, null, this);
    }
}
