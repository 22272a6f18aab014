/*
 * Coroutine body that logs one captured exception at debug level and completes with Unit. create
 * copies the exception into a new instance for each run, and invoke runs that instance straight
 * through because the body never suspends.
 */
package app.auth2;

import app.common.ExceptionLogMessage;
import app.helpers.AppUtils;
import app.http.util.HttpUtils;
import app.logging.LogCategory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExceptionLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;

    public ExceptionLogLambda(Exception exception, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation shape of Function2.
        super(2, continuation);
        this.error = exception;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ExceptionLogLambda(this.error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is rethrown before anything is logged.
        kotlin.ResultKt.throwOnFailure(object);
        AppUtils.logDebug(HttpUtils.getLogger(), LogCategory.DEFAULT, false, null, null, null, null, new ExceptionLogMessage(this.error, 8), 0x7FE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = this.create((CoroutineScope)object, (Continuation)object2);
        // invoke returns Unit itself rather than the invokeSuspend result, and both are Unit here.
        object2 = Unit.INSTANCE;
        ((ExceptionLogLambda)object).invokeSuspend((Object)object2);
        return object2;
    }
}
