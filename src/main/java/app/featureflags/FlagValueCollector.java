package app.featureflags;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument suspend lambda that returns the Boolean it receives. invoke builds a fresh
 * instance through create, which copies the Boolean into value, and runs it straight away, so each
 * call works on its own copy.
 */
public final class FlagValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean value;

    public FlagValueCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagValueCollector flagValueCollector = new FlagValueCollector(2, continuation);
        // Unboxing here means a null argument throws NullPointerException.
        flagValueCollector.value = ((Boolean) obj).booleanValue();
        return flagValueCollector;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        return ((FlagValueCollector) create(bool, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If a failure result is passed in, its exception is rethrown before any value is
        // returned.
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.value);
    }
}
