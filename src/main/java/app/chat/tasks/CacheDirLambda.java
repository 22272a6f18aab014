/*
 * Suspend lambda that, once started, returns whatever MediaPicker.createDependencies gives for the
 * captured owner, without suspending.
 */
package app.chat.tasks;

public final class CacheDirLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPicker owner;

    public CacheDirLambda(MediaPicker owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    /**
     * Builds a new instance tied to the same owner and the supplied continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CacheDirLambda(this.owner, continuation);
    }

    /**
     * Runs a new copy through invokeSuspend with Unit; the scope argument is only cast, not kept.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheDirLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value is a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        return MediaPicker.createDependencies(this.owner);
    }
}
