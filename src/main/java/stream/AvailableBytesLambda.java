/*
 * A two-argument suspend lambda. invoke builds a fresh copy through create, stores the first
 * argument as value, and runs the body once with Unit. The body never suspends and returns a
 * Boolean straight away.
 */
package stream;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.ktor.utils.io.n_2;

// Suspend lambda yielding true when a value is held or the channel's f() check passes
public final class AvailableBytesLambda extends SuspendLambda implements Function2 {
    public final n_2 channel;
    public Object value;

    public AvailableBytesLambda(n_2 channel, Continuation completion) {
        super(2, completion);
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets its own instance, so the value from one invocation never carries over to
        // another, while the channel is shared.
        AvailableBytesLambda lambda = new AvailableBytesLambda(channel, completion);
        lambda.value = value;

        return lambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((AvailableBytesLambda) create(first, (Continuation) second))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        m2.g_2.C(result);

        // Because || short-circuits, the channel's f() is called only when value is null.
        return value != null || this.channel.f();
    }
}
