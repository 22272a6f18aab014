/*
 * Resumable state for AndroidSystemApis.saveImage, holding a ContentResolver, a Comparable, a
 * Serializable and an untyped slot.
 */
package app.chat.tasks;

import android.content.ContentResolver;

import java.io.Serializable;

public final class ResolverContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object first;
    public final AndroidSystemApis owner;
    public ContentResolver resolver;
    public Object result;
    public Comparable sortKey;
    public Serializable key;
    public int label;

    public ResolverContinuation(AndroidSystemApis owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label unchanged; saveImage is then called
        // with three nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveImage(null, null, null, this);
    }
}
