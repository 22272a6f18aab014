/*
 * Two-argument suspend lambda tied to a LogMessage owner; invoke builds a fresh copy through
 * create, which stores the CoroutineScope argument in scope, and runs it with Unit.
 */
package app.ui.ripple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import v8.D_2;

public final class RippleCoroutineSecond extends SuspendLambda implements Function2 {
    public Object scope;
    public final LogMessage owner;

    public RippleCoroutineSecond(LogMessage gradientLogMsg, Continuation continuation) {
        super(2, continuation);
        this.owner = gradientLogMsg;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each run's scope apart, since scope is a mutable field.
        RippleCoroutineSecond rippleCoroutineSecond = new RippleCoroutineSecond(this.owner, continuation);
        rippleCoroutineSecond.scope = obj;
        return rippleCoroutineSecond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RippleCoroutineSecond rippleCoroutineSecond = (RippleCoroutineSecond) create((CoroutineScope) obj, (Continuation) obj2);
        return rippleCoroutineSecond.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Nothing here suspends: a failed result is rethrown first, then the return is whatever
        // D_2.v gives for the stored scope, two nulls, a new RippleCoroutineFifth for the same
        // owner, and 3.
        return D_2.v((CoroutineScope) this.scope, null, null, new RippleCoroutineFifth(this.owner, null), 3);
    }
}
