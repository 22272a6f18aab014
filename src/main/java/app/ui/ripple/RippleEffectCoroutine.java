/*
 * Suspend lambda tied to a LogMessage owner; when invoked with a CoroutineScope it hands
 * RippleCoroutineFirst, RippleCoroutineThird and RippleCoroutineFourth, in that order and all for
 * the same owner, to D_2.v.
 */
package app.ui.ripple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import v8.D_2;

public final class RippleEffectCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final LogMessage owner;

    public RippleEffectCoroutine(LogMessage gradientLogMsg, Continuation continuation) {
        super(2, continuation);
        this.owner = gradientLogMsg;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance so that the scope stored here is never shared between
        // runs.
        RippleEffectCoroutine rippleEffectCoroutine = new RippleEffectCoroutine(this.owner, continuation);
        rippleEffectCoroutine.scope = obj;
        return rippleEffectCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RippleEffectCoroutine rippleEffectCoroutine = (RippleEffectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        return rippleEffectCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    // Starts three child coroutines in the given scope with the default context and start mode.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any of the three calls is made.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        LogMessage owner = this.owner;
        D_2.v(coroutineScope, null, null, new RippleCoroutineFirst(owner, null), 3);
        D_2.v(coroutineScope, null, null, new RippleCoroutineThird(owner, null), 3);
        // Only this third call's result is returned; the results of the first two are dropped.
        return D_2.v(coroutineScope, null, null, new RippleCoroutineFourth(owner, null), 3);
    }
}
