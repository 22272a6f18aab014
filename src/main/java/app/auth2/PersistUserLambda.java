/*
 * Coroutine body that pushes a User to analytics: it logs the user, then sets the analytics user
 * id and user properties. create copies the owning AuthProvider and the user into a fresh
 * instance, and invoke runs that instance once without suspending and returns Unit.
 */
package app.auth2;

import app.analytics.AnalyticsTracker;
import app.helpers.AppUtils;
import app.http.util.HttpUtils;
import app.logging.UserLogCategory;
import app.tracking.AnalyticsClient;
import auth.User;
import auth.UserAnalyticsLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PersistUserLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies analyticsTracker, which is read when the body runs, not at construction.
     */
    public final AuthProvider owner;
    public final User user;

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PersistUserLambda(this.owner, this.user, continuation);
    }

    public PersistUserLambda(AuthProvider authProvider, User user, Continuation continuation) {
        super(2, continuation);
        this.owner = authProvider;
        this.user = user;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything reaches analytics.
        kotlin.ResultKt.throwOnFailure(object);
        // The casts assume analyticsTracker holds an AnalyticsTracker and that its analytics field
        // holds an AnalyticsClient; otherwise a ClassCastException ends the body.
        AnalyticsTracker tracker = (AnalyticsTracker) this.owner.analyticsTracker;
        User user = this.user;
        // The log message is built from the user with kind 3.
        AppUtils.logDebug(HttpUtils.getLogger(), UserLogCategory.INSTANCE, false, null, null, null, null, new UserAnalyticsLambda(user, 3), 2046);
        String id = user.getId();
        AnalyticsClient analytics = (AnalyticsClient) tracker.analytics;
        analytics.setUserId(id);
        analytics.setUserProperties(user.properties);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = this.create((CoroutineScope)object, (Continuation)object2);
        object2 = Unit.INSTANCE;
        ((PersistUserLambda)object).invokeSuspend((Object)object2);
        return object2;
    }
}
