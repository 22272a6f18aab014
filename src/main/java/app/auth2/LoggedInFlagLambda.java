/*
 * Suspend lambda that returns the Boolean it was created with, unchanged. create stores the
 * argument in value on a fresh instance, and invoke runs that instance at once without suspending.
 */
package app.auth2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoggedInFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LoggedInFlagLambda lambda = new LoggedInFlagLambda(2, continuation);
        // The argument is unboxed here, so a null or non-Boolean argument throws.
        lambda.value = (Boolean) object;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((LoggedInFlagLambda)this.create((Boolean) object, (Continuation) continuation)).invokeSuspend((Object)Unit.INSTANCE);
    }

    public LoggedInFlagLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown instead of returning the flag.
        kotlin.ResultKt.throwOnFailure(object);
        return this.value;
    }
}
