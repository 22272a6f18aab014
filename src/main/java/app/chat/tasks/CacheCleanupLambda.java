/*
 * Two-argument suspend lambda that returns the value of MediaPicker.createDependencies for the
 * captured MediaPicker, finishing without ever suspending.
 */
package app.chat.tasks;

public final class CacheCleanupLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPicker owner;

    public CacheCleanupLambda(MediaPicker owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    /**
     * Each run gets a fresh copy bound to the same owner and the new continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CacheCleanupLambda(this.owner, continuation);
    }

    /**
     * Casts the arguments to a scope and a continuation, then runs a new copy with Unit as the
     * first resumed value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheCleanupLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        return MediaPicker.createDependencies(this.owner);
    }
}
