/*
 * A suspend lambda over a CoroutineScope that does no work. create builds a fresh instance for
 * each call, and invoke runs the body at once and returns Unit. The body only rethrows a failed
 * result.
 */
package markdowntable;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NoOpSuspendLambda extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 counts the scope and the continuation; the value passed to create is ignored.
        return new NoOpSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NoOpSuspendLambda noOpSuspendLambda = (NoOpSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit directly rather than the body's return
        // value.
        noOpSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    public NoOpSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result, such as a resumption with an exception, is rethrown here; otherwise
        // the body completes with Unit.
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
