/*
 * Suspend lambda that returns the Boolean passed to it, unchanged. create stores that Boolean in
 * value on a fresh instance, and invoke runs the instance at once; its body never suspends.
 */
package app.auth2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        RefreshFlagLambda lambda = new RefreshFlagLambda(2, continuation);
        // Because of unboxing, a null or non-Boolean argument throws ClassCastException or
        // NullPointerException here.
        lambda.value = (Boolean) object;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((RefreshFlagLambda)this.create((Boolean) object, (Continuation) continuation)).invokeSuspend((Object)Unit.INSTANCE);
    }

    public RefreshFlagLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown instead of value being returned.
        kotlin.ResultKt.throwOnFailure(object);
        return this.value;
    }
}
